/*
 * Builds a catalog of collage frame templates once, at construction, and hands them out by list
 * index through the WBManager interface. The constructor stores the Context first. A switch on the
 * slot count then calls one group builder, or all four in turn. Each group builder calls its
 * per-template builders in a fixed order. Every per-template builder creates position Rects and a
 * matching list of FrameCollageItemRes mask shapes, passes both to withAssetFrameCollageRes for
 * the shared fields, sets the pager value and appends the template to mCollageResList. That list
 * is the only state the read methods use, so the order of the builder calls decides which template
 * each index returns.
 */
package com.miribex.frame.manager;

import android.content.Context;
import android.graphics.Rect;

import com.miribex.frame.resource.FrameCollageItemRes;
import com.miribex.frame.resource.FrameCollageRes;

import java.util.ArrayList;
import java.util.List;

import org.aurona.lib.resource.WBRes;
import org.aurona.lib.resource.manager.WBManager;

/**
 * Serves WBManager from a single ArrayList. The list is filled only by the private builders, all
 * reached from the constructor, so its contents and order are fixed once construction returns.
 * getCount and getRes(int) read that list directly and copy nothing.
 */
public class FrameCollageResManager implements WBManager {
    /**
     * Templates are kept in insertion order, and index i here is exactly what getRes(i) returns.
     * Each init_item builder appends one entry, so the call order in init_1 to init_4 is the index
     * order callers see.
     */
    List<FrameCollageRes> mCollageResList = new ArrayList<FrameCollageRes>();
    int mCount = 1;
    /**
     * Shared by every template and every mask shape built below, each of which receives this
     * reference through setContext while it is being created.
     */
    Context mContext;

    /**
     * count chooses which groups get built. A value of 1, 2, 3 or 4 builds only that group, and -1
     * builds all four. Any other value leaves the list empty, so getCount returns 0.
     */
    public FrameCollageResManager(Context context, int count) {
        // Must be assigned before initFrameCollageResList runs. Every builder passes mContext to
        // setContext, and with the order swapped each of those calls would receive null.
        this.mContext = context;
        this.mCount = count;

        // Runs once per manager. The builders only append and nothing clears the list, so a second
        // call would add a duplicate copy of every template after the first set.
        initFrameCollageResList(count);
    }

    @Override
    public int getCount() {
        return mCollageResList.size();
    }

    @Override
    public WBRes getRes(int pos) {
        return mCollageResList.get(pos);
    }

    @Override
    public WBRes getRes(String name) {
        return null;
    }

    @Override
    public boolean isRes(String name) {
        return false;
    }

    /**
     * The switch has no default branch, so counts such as 0, 5 or -2 match nothing and build
     * nothing. The manager then reports 0 entries rather than failing.
     */
    private void initFrameCollageResList(int count) {
        switch (count) {
            //-1,1-4
            case -1:
                // For -1 the four groups are appended back to back in this order. One-picture
                // templates take indices 0 to 17, two-picture 18 to 24, three-picture 25 to 32 and
                // four-picture 33 to 38.
                init_1();
                init_2();
                init_3();
                init_4();
                break;
            case 1:
                init_1();
                break;
            case 2:
                init_2();
                break;
            case 3:
                init_3();
                break;
            case 4:
                init_4();
                break;
        }
    }


    /**
     * Appends the one-picture templates in the call order below, not in numeric order. With count
     * 1 or -1, item_1_01 is index 0, item_1_02 index 1, item_1_12 index 2, and so on down to
     * item_1_11 at index 17. Moving a call here shifts the index of every template after it.
     */
    private void init_1() {
        //item_1_01
        init_item_1_01();
        //item_1_02
        init_item_1_02();
        //item_1_12
        init_item_1_12();
        //item_1_15
        init_item_1_15();
        //item_1_19
        init_item_1_19();
        //item_1_14
        init_item_1_14();
        //item_1_10
        init_item_1_10();
        //item_1_04
        init_item_1_04();
        //item_1_03
        init_item_1_03();
        //item_1_16
        init_item_1_16();
        //item_1_17
        init_item_1_17();
        //item_1_18
        init_item_1_18();
        //item_1_07
        init_item_1_07();
        //item_1_06
        init_item_1_06();
        //item_1_09
        init_item_1_09();
        //item_1_08
        init_item_1_08();
        //item_1_05
        init_item_1_05();
        //item_1_11
        init_item_1_11();
    }

    /**
     * A single slot from (30,30) to (900,900), which by Rect's left, top, right, bottom order is
     * an 870 by 870 square. This template sits at index 0 of the one-picture group.
     */
    private void init_item_1_01() {
        // Rects go into this list and shapes into the shape list in the same order, so slot i is
        // made from the i-th rect and the i-th shape. Every builder creates fresh lists, so no two
        // templates are given the same list objects.
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(30, 30, 900, 900);
        posRects.add(rc1);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();
        // A new FrameCollageItemRes is made for every slot, even in builders where several slots
        // name the same mask file.
        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        // Gives the mask the same WBRes.LocationType.ASSERT location type that
        // withAssetFrameCollageRes gives each template's icon, so mask and icon are looked up the
        // same way.
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/one_pic/1/mask.png");
        // Every shape built in this class is given false here, in all four groups.
        s1.setShapeOuter(false);
        shapes.add(s1);

        // Mask and icon come from the same folder, frameitem/one_pic/1. The name string follows
        // the item_<slots>_<nn> form used by every builder.
        FrameCollageRes res1 = withAssetFrameCollageRes("item_1_01", "frameitem/one_pic/1/icon.png", posRects, shapes);
        // In every builder here, the pager value equals the number of position rects: 1 in this
        // group, then 2, 3 and 4 in the larger groups.
        res1.setPager(1);
        // This append is what fixes the template's index. Its position comes purely from where
        // this builder is called in init_1.
        mCollageResList.add(res1);
    }

    /**
     * One slot spanning x 164 to 632 and y 26 to 908, so 468 wide by 882 tall (632-164, 908-26).
     * It is index 1 in the one-picture order.
     */
    private void init_item_1_02() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(164, 26, 632, 908);
        posRects.add(rc1);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();
        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/one_pic/2/mask.png");
        s1.setShapeOuter(false);
        shapes.add(s1);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_1_02", "frameitem/one_pic/2/icon.png", posRects, shapes);
        res1.setPager(1);
        mCollageResList.add(res1);
    }

    /**
     * One slot from (110,110) to (754,600), which is 644 by 490. It is called ninth in init_1, so
     * it lands at index 8.
     */
    private void init_item_1_03() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(110, 110, 754, 600);
        posRects.add(rc1);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();
        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/one_pic/3/mask.png");
        s1.setShapeOuter(false);
        shapes.add(s1);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_1_03", "frameitem/one_pic/3/icon.png", posRects, shapes);
        res1.setPager(1);
        mCollageResList.add(res1);
    }

    /**
     * One slot from (52,52) to (852,854), which is 800 wide by 802 tall. It sits at index 7 of the
     * one-picture group.
     */
    private void init_item_1_04() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(52, 52, 852, 854);
        posRects.add(rc1);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();
        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/one_pic/4/mask.png");
        s1.setShapeOuter(false);
        shapes.add(s1);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_1_04", "frameitem/one_pic/4/icon.png", posRects, shapes);
        res1.setPager(1);
        mCollageResList.add(res1);
    }

    /**
     * One slot from (106,104) to (746,752), which is 640 by 648. It is the second-to-last
     * one-picture call, giving index 16.
     */
    private void init_item_1_05() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(106, 104, 746, 752);
        posRects.add(rc1);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();
        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/one_pic/5/mask.png");
        s1.setShapeOuter(false);
        shapes.add(s1);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_1_05", "frameitem/one_pic/5/icon.png", posRects, shapes);
        res1.setPager(1);
        mCollageResList.add(res1);
    }

    /**
     * One slot from (68,32) to (824,896), which is 756 wide and 864 tall. It is index 13 in the
     * one-picture order.
     */
    private void init_item_1_06() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(68, 32, 824, 896);
        posRects.add(rc1);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();
        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/one_pic/6/mask.png");
        s1.setShapeOuter(false);
        shapes.add(s1);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_1_06", "frameitem/one_pic/6/icon.png", posRects, shapes);
        res1.setPager(1);
        mCollageResList.add(res1);
    }

    /**
     * One slot from (66,52) to (828,854), which is 762 by 802. It is index 12, just ahead of
     * item_1_06.
     */
    private void init_item_1_07() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(66, 52, 828, 854);
        posRects.add(rc1);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();
        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/one_pic/7/mask.png");
        s1.setShapeOuter(false);
        shapes.add(s1);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_1_07", "frameitem/one_pic/7/icon.png", posRects, shapes);
        res1.setPager(1);
        mCollageResList.add(res1);
    }

    /**
     * One slot from (18,16) to (926,926), which is 908 by 910. It is the widest one-picture slot
     * here and sits at index 15.
     */
    private void init_item_1_08() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(18, 16, 926, 926);
        posRects.add(rc1);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();
        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/one_pic/8/mask.png");
        s1.setShapeOuter(false);
        shapes.add(s1);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_1_08", "frameitem/one_pic/8/icon.png", posRects, shapes);
        res1.setPager(1);
        mCollageResList.add(res1);
    }

    /**
     * One slot from (58,58) to (844,804), which is 786 wide by 746 tall. It is index 14 in the
     * one-picture order.
     */
    private void init_item_1_09() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(58, 58, 844, 804);
        posRects.add(rc1);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();
        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/one_pic/9/mask.png");
        s1.setShapeOuter(false);
        shapes.add(s1);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_1_09", "frameitem/one_pic/9/icon.png", posRects, shapes);
        res1.setPager(1);
        mCollageResList.add(res1);
    }

    /**
     * One slot from (26,85) to (890,775), which is 864 by 690. It is the seventh call in init_1,
     * so index 6.
     */
    private void init_item_1_10() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(26, 85, 890, 775);
        posRects.add(rc1);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();
        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/one_pic/10/mask.png");
        s1.setShapeOuter(false);
        shapes.add(s1);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_1_10", "frameitem/one_pic/10/icon.png", posRects, shapes);
        res1.setPager(1);
        mCollageResList.add(res1);
    }

    /**
     * One slot from (19,19) to (915,915), an 896 square. It is the last call in init_1, so index
     * 17, the final one-picture entry.
     */
    private void init_item_1_11() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(19, 19, 915, 915);
        posRects.add(rc1);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();
        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/one_pic/11/mask.png");
        s1.setShapeOuter(false);
        shapes.add(s1);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_1_11", "frameitem/one_pic/11/icon.png", posRects, shapes);
        res1.setPager(1);
        mCollageResList.add(res1);
    }

    /**
     * One slot from (22,74) to (914,796), which is 892 wide by 722 tall. It is index 2, called
     * right after item_1_02.
     */
    private void init_item_1_12() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(22, 74, 914, 796);
        posRects.add(rc1);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();
        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/one_pic/12/mask.png");
        s1.setShapeOuter(false);
        shapes.add(s1);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_1_12", "frameitem/one_pic/12/icon.png", posRects, shapes);
        res1.setPager(1);
        mCollageResList.add(res1);
    }

    private void init_item_1_13() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(23, 24, 913, 759);
        posRects.add(rc1);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();
        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/one_pic/13/mask.png");
        s1.setShapeOuter(false);
        shapes.add(s1);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_1_13", "frameitem/one_pic/13/icon.png", posRects, shapes);
        res1.setPager(1);
        mCollageResList.add(res1);
    }

    /**
     * One slot from (24,23) to (914,914), which is 890 by 891. It sits at index 5 of the
     * one-picture group.
     */
    private void init_item_1_14() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(24, 23, 914, 914);
        posRects.add(rc1);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();
        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/one_pic/14/mask.png");
        s1.setShapeOuter(false);
        shapes.add(s1);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_1_14", "frameitem/one_pic/14/icon.png", posRects, shapes);
        res1.setPager(1);
        mCollageResList.add(res1);
    }

    /**
     * One slot from (80,167) to (800,626), which is 720 wide by 459 tall. It is index 3.
     */
    private void init_item_1_15() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(80, 167, 800, 626);
        posRects.add(rc1);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();
        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/one_pic/15/mask.png");
        s1.setShapeOuter(false);
        shapes.add(s1);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_1_15", "frameitem/one_pic/15/icon.png", posRects, shapes);
        res1.setPager(1);
        mCollageResList.add(res1);
    }

    /**
     * One slot from (80,80) to (800,800), a 720 square. item_1_17 and item_1_19 use the identical
     * rect and differ only in their mask and icon folders. This one is index 9.
     */
    private void init_item_1_16() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(80, 80, 800, 800);
        posRects.add(rc1);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();
        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/one_pic/16/mask.png");
        s1.setShapeOuter(false);
        shapes.add(s1);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_1_16", "frameitem/one_pic/16/icon.png", posRects, shapes);
        res1.setPager(1);
        mCollageResList.add(res1);
    }

    /**
     * Same 720 square slot as item_1_16, with masks and icon from folder 17. It sits at index 10.
     */
    private void init_item_1_17() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(80, 80, 800, 800);
        posRects.add(rc1);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();
        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/one_pic/17/mask.png");
        s1.setShapeOuter(false);
        shapes.add(s1);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_1_17", "frameitem/one_pic/17/icon.png", posRects, shapes);
        res1.setPager(1);
        mCollageResList.add(res1);
    }

    /**
     * One slot from (80,246) to (800,466), a band 720 wide and 220 tall. It is index 11 in the
     * one-picture order.
     */
    private void init_item_1_18() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(80, 246, 800, 466);
        posRects.add(rc1);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();
        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/one_pic/18/mask.png");
        s1.setShapeOuter(false);
        shapes.add(s1);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_1_18", "frameitem/one_pic/18/icon.png", posRects, shapes);
        res1.setPager(1);
        mCollageResList.add(res1);
    }

    /**
     * Same 720 square slot as item_1_16, with masks and icon from folder 19. It is called fifth in
     * init_1, giving index 4.
     */
    private void init_item_1_19() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(80, 80, 800, 800);
        posRects.add(rc1);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();
        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/one_pic/19/mask.png");
        s1.setShapeOuter(false);
        shapes.add(s1);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_1_19", "frameitem/one_pic/19/icon.png", posRects, shapes);
        res1.setPager(1);
        mCollageResList.add(res1);
    }


    /**
     * Appends the two-picture templates in the order 01, 04, 02, 07, 03, 06, 05. With count 2 they
     * occupy indices 0 to 6; with count -1 they follow the one-picture group at 18 to 24.
     */
    private void init_2() {

        //item_2_01
        init_item_2_01();
        //item_2_04
        init_item_2_04();
        //item_2_02
        init_item_2_02();
        //item_2_07
        init_item_2_07();
        //item_2_03
        init_item_2_03();
        //item_2_06
        init_item_2_06();
        //item_2_05
        init_item_2_05();
    }

    /**
     * Two slots. The first spans x 310 to 576 and y 46 to 454 (266 by 408); the second spans x 50
     * to 670 and y 400 to 530 (620 by 130). Index 0 in the two-picture group, or 18 under count
     * -1.
     */
    private void init_item_2_01() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(310, 46, 576, 454);
        Rect rc2 = new Rect(50, 400, 670, 530);
        posRects.add(rc1);
        posRects.add(rc2);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();

        // Each slot gets its own mask file, mask1 and mask2 from two_pic/1, matched to rc1 and rc2
        // by list position.
        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/two_pic/1/mask1.png");
        s1.setShapeOuter(false);
        FrameCollageItemRes s2 = new FrameCollageItemRes();
        s2.setContext(mContext);
        s2.setImageType(WBRes.LocationType.ASSERT);
        s2.setImageFileName("frameitem/two_pic/1/mask2.png");
        s2.setShapeOuter(false);
        // Both shapes are added only after both are configured, in the order s1 then s2, mirroring
        // the order rc1 then rc2 went into posRects.
        shapes.add(s1);
        shapes.add(s2);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_2_01", "frameitem/two_pic/1/icon.png", posRects, shapes);
        res1.setPager(2);
        mCollageResList.add(res1);
    }

    /**
     * Two slots paired with mask1 and mask2 from two_pic/2. Called third in init_2, so index 2, or
     * 20 under count -1.
     */
    private void init_item_2_02() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(60, 58, 386, 844);
        Rect rc2 = new Rect(522, 58, 379, 844);
        posRects.add(rc1);
        posRects.add(rc2);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();

        // The shape pair is built the same way as in item_2_01: two separate objects, one per
        // slot, added in slot order.
        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/two_pic/2/mask1.png");
        s1.setShapeOuter(false);
        FrameCollageItemRes s2 = new FrameCollageItemRes();
        s2.setContext(mContext);
        s2.setImageType(WBRes.LocationType.ASSERT);
        s2.setImageFileName("frameitem/two_pic/2/mask2.png");
        s2.setShapeOuter(false);
        shapes.add(s1);
        shapes.add(s2);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_2_02", "frameitem/two_pic/2/icon.png", posRects, shapes);
        res1.setPager(2);
        mCollageResList.add(res1);
    }

    /**
     * Two slots with masks from two_pic/3. It is the fifth call in init_2, so index 4, or 22 under
     * count -1.
     */
    private void init_item_2_03() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(58, 60, 844, 386);
        Rect rc2 = new Rect(58, 522, 844, 379);
        posRects.add(rc1);
        posRects.add(rc2);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();

        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/two_pic/3/mask1.png");
        s1.setShapeOuter(false);
        FrameCollageItemRes s2 = new FrameCollageItemRes();
        s2.setContext(mContext);
        s2.setImageType(WBRes.LocationType.ASSERT);
        s2.setImageFileName("frameitem/two_pic/3/mask2.png");
        s2.setShapeOuter(false);
        shapes.add(s1);
        shapes.add(s2);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_2_03", "frameitem/two_pic/3/icon.png", posRects, shapes);
        res1.setPager(2);
        mCollageResList.add(res1);
    }

    /**
     * Two slots with masks from two_pic/4. Called second in init_2, so index 1, or 19 under count
     * -1.
     */
    private void init_item_2_04() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(278, 20, 652, 488);
        Rect rc2 = new Rect(110, 442, 458, 450);
        posRects.add(rc1);
        posRects.add(rc2);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();

        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/two_pic/4/mask1.png");
        s1.setShapeOuter(false);
        FrameCollageItemRes s2 = new FrameCollageItemRes();
        s2.setContext(mContext);
        s2.setImageType(WBRes.LocationType.ASSERT);
        s2.setImageFileName("frameitem/two_pic/4/mask2.png");
        s2.setShapeOuter(false);
        shapes.add(s1);
        shapes.add(s2);


        FrameCollageRes res1 = withAssetFrameCollageRes("item_2_04", "frameitem/two_pic/4/icon.png", posRects, shapes);
        res1.setPager(2);
        mCollageResList.add(res1);
    }

    /**
     * Two slots. The first runs from (37,21) to (531,569), 494 by 548; the second from (354,359)
     * to (574,574), 220 by 215. It is the last two-picture call, at index 6 or 24.
     */
    private void init_item_2_05() {

        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(37, 21, 531, 569);
        Rect rc2 = new Rect(354, 359, 574, 574);
        posRects.add(rc1);
        posRects.add(rc2);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();

        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/two_pic/5/mask1.png");
        s1.setShapeOuter(false);
        FrameCollageItemRes s2 = new FrameCollageItemRes();
        s2.setContext(mContext);
        s2.setImageType(WBRes.LocationType.ASSERT);
        s2.setImageFileName("frameitem/two_pic/5/mask2.png");
        s2.setShapeOuter(false);
        shapes.add(s1);
        shapes.add(s2);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_2_05", "frameitem/two_pic/5/icon.png", posRects, shapes);
        res1.setPager(2);
        mCollageResList.add(res1);
    }

    /**
     * Two slots. The first starts at the left edge x 0 and spans to 761, y 316 to 604 (761 by
     * 288); the second spans (253,44) to (707,545), 454 by 501. It lands at index 5, or 23.
     */
    private void init_item_2_06() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(0, 316, 761, 604);
        Rect rc2 = new Rect(253, 44, 707, 545);
        posRects.add(rc1);
        posRects.add(rc2);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();

        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/two_pic/6/mask1.png");
        s1.setShapeOuter(false);
        FrameCollageItemRes s2 = new FrameCollageItemRes();
        s2.setContext(mContext);
        s2.setImageType(WBRes.LocationType.ASSERT);
        s2.setImageFileName("frameitem/two_pic/6/mask2.png");
        s2.setShapeOuter(false);
        shapes.add(s1);
        shapes.add(s2);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_2_06", "frameitem/two_pic/6/icon.png", posRects, shapes);
        res1.setPager(2);
        mCollageResList.add(res1);
    }

    /**
     * Two slots with masks from two_pic/7. Called fourth in init_2, so index 3, or 21 under count
     * -1.
     */
    private void init_item_2_07() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(24, 24, 418, 912);
        Rect rc2 = new Rect(518, 24, 418, 912);
        posRects.add(rc1);
        posRects.add(rc2);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();

        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/two_pic/7/mask1.png");
        s1.setShapeOuter(false);
        FrameCollageItemRes s2 = new FrameCollageItemRes();
        s2.setContext(mContext);
        s2.setImageType(WBRes.LocationType.ASSERT);
        s2.setImageFileName("frameitem/two_pic/7/mask2.png");
        s2.setShapeOuter(false);

        shapes.add(s1);
        shapes.add(s2);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_2_07", "frameitem/two_pic/7/icon.png", posRects, shapes);
        res1.setPager(2);
        mCollageResList.add(res1);
    }

    /**
     * Appends the three-picture templates in the order 04, 03, 06, 02, 01, 05, 08, 07. With count
     * 3 they take indices 0 to 7; with count -1 they take 25 to 32.
     */
    private void init_3() {
        //item_3_04
        init_item_3_04();
        //item_3_03
        init_item_3_03();
        //item_3_06
        init_item_3_06();
        //item_3_02
        init_item_3_02();
        //item_3_01
        init_item_3_01();
        //item_3_05
        init_item_3_05();
        //item_3_08
        init_item_3_08();
        //item_3_07
        init_item_3_07();
    }

    /**
     * Three slots whose three shapes all name three_pic/1/mask1.png, each still held in its own
     * FrameCollageItemRes. Called fifth in init_3, so index 4, or 29 under count -1.
     */
    private void init_item_3_01() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(60, 50, 281, 702);
        Rect rc2 = new Rect(351, 170, 281, 702);
        Rect rc3 = new Rect(639, 220, 281, 702);
        posRects.add(rc1);
        posRects.add(rc2);
        posRects.add(rc3);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();
        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/three_pic/1/mask1.png");
        s1.setShapeOuter(false);
        FrameCollageItemRes s2 = new FrameCollageItemRes();
        s2.setContext(mContext);
        s2.setImageType(WBRes.LocationType.ASSERT);
        s2.setImageFileName("frameitem/three_pic/1/mask1.png");
        s2.setShapeOuter(false);
        FrameCollageItemRes s3 = new FrameCollageItemRes();
        s3.setContext(mContext);
        s3.setImageType(WBRes.LocationType.ASSERT);
        s3.setImageFileName("frameitem/three_pic/1/mask1.png");
        s3.setShapeOuter(false);
        shapes.add(s1);
        shapes.add(s2);
        shapes.add(s3);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_3_01", "frameitem/three_pic/1/icon.png", posRects, shapes);
        res1.setPager(3);
        mCollageResList.add(res1);
    }

    /**
     * Three slots with three distinct masks from three_pic/2. The first slot spans x 66 to 844 and
     * y 44 to 379, 778 by 335. It is index 3, or 28.
     */
    private void init_item_3_02() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(66, 44, 844, 379);
        Rect rc2 = new Rect(384, 427, 548, 480);
        Rect rc3 = new Rect(50, 441, 478, 482);
        posRects.add(rc1);
        posRects.add(rc2);
        posRects.add(rc3);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();

        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/three_pic/2/mask1.png");
        s1.setShapeOuter(false);
        FrameCollageItemRes s2 = new FrameCollageItemRes();
        s2.setContext(mContext);
        s2.setImageType(WBRes.LocationType.ASSERT);
        s2.setImageFileName("frameitem/three_pic/2/mask2.png");
        s2.setShapeOuter(false);
        FrameCollageItemRes s3 = new FrameCollageItemRes();
        s3.setContext(mContext);
        s3.setImageType(WBRes.LocationType.ASSERT);
        s3.setImageFileName("frameitem/three_pic/2/mask3.png");
        s3.setShapeOuter(false);
        shapes.add(s1);
        shapes.add(s2);
        shapes.add(s3);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_3_02", "frameitem/three_pic/2/icon.png", posRects, shapes);
        res1.setPager(3);
        mCollageResList.add(res1);
    }

    /**
     * Three slots paired in order with mask1, mask2 and mask3 from three_pic/3. Called second in
     * init_3, so index 1, or 26 under count -1.
     */
    private void init_item_3_03() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(422, 56, 502, 440);
        Rect rc2 = new Rect(34, 222, 440, 442);
        Rect rc3 = new Rect(340, 476, 546, 414);
        posRects.add(rc1);
        posRects.add(rc2);
        posRects.add(rc3);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();

        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/three_pic/3/mask1.png");
        s1.setShapeOuter(false);
        FrameCollageItemRes s2 = new FrameCollageItemRes();
        s2.setContext(mContext);
        s2.setImageType(WBRes.LocationType.ASSERT);
        s2.setImageFileName("frameitem/three_pic/3/mask2.png");
        s2.setShapeOuter(false);
        FrameCollageItemRes s3 = new FrameCollageItemRes();
        s3.setContext(mContext);
        s3.setImageType(WBRes.LocationType.ASSERT);
        s3.setImageFileName("frameitem/three_pic/3/mask3.png");
        s3.setShapeOuter(false);
        shapes.add(s1);
        shapes.add(s2);
        shapes.add(s3);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_3_03", "frameitem/three_pic/3/icon.png", posRects, shapes);
        res1.setPager(3);
        mCollageResList.add(res1);
    }

    /**
     * Three slots with distinct masks from three_pic/4. The first slot is a 392 square from
     * (56,54) to (448,446). It is the first three-picture entry, at index 0 or 25.
     */
    private void init_item_3_04() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(56, 54, 448, 446);
        Rect rc2 = new Rect(504, 22, 424, 424);
        Rect rc3 = new Rect(198, 480, 542, 466);
        posRects.add(rc1);
        posRects.add(rc2);
        posRects.add(rc3);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();

        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/three_pic/4/mask1.png");
        s1.setShapeOuter(false);
        FrameCollageItemRes s2 = new FrameCollageItemRes();
        s2.setContext(mContext);
        s2.setImageType(WBRes.LocationType.ASSERT);
        s2.setImageFileName("frameitem/three_pic/4/mask2.png");
        s2.setShapeOuter(false);
        FrameCollageItemRes s3 = new FrameCollageItemRes();
        s3.setContext(mContext);
        s3.setImageType(WBRes.LocationType.ASSERT);
        s3.setImageFileName("frameitem/three_pic/4/mask3.png");
        s3.setShapeOuter(false);
        shapes.add(s1);
        shapes.add(s2);
        shapes.add(s3);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_3_04", "frameitem/three_pic/4/icon.png", posRects, shapes);
        res1.setPager(3);
        mCollageResList.add(res1);
    }

    /**
     * Three slots with distinct masks from three_pic/5. The first slot starts at x 0 and spans to
     * 678, y 458 to 481. It is index 5, or 30.
     */
    private void init_item_3_05() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(0, 458, 678, 481);
        Rect rc2 = new Rect(51, 220, 826, 508);
        Rect rc3 = new Rect(306, 38, 654, 440);
        posRects.add(rc1);
        posRects.add(rc2);
        posRects.add(rc3);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();

        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/three_pic/5/mask1.png");
        s1.setShapeOuter(false);
        FrameCollageItemRes s2 = new FrameCollageItemRes();
        s2.setContext(mContext);
        s2.setImageType(WBRes.LocationType.ASSERT);
        s2.setImageFileName("frameitem/three_pic/5/mask2.png");
        s2.setShapeOuter(false);
        FrameCollageItemRes s3 = new FrameCollageItemRes();
        s3.setContext(mContext);
        s3.setImageType(WBRes.LocationType.ASSERT);
        s3.setImageFileName("frameitem/three_pic/5/mask3.png");
        s3.setShapeOuter(false);
        shapes.add(s1);
        shapes.add(s2);
        shapes.add(s3);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_3_05", "frameitem/three_pic/5/icon.png", posRects, shapes);
        res1.setPager(3);
        mCollageResList.add(res1);
    }

    /**
     * Three slots with distinct masks from three_pic/6. It is the third call in init_3, so index
     * 2, or 27 under count -1.
     */
    private void init_item_3_06() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(72, 31, 364, 898);
        Rect rc2 = new Rect(499, 31, 403, 434);
        Rect rc3 = new Rect(494, 489, 408, 440);
        posRects.add(rc1);
        posRects.add(rc2);
        posRects.add(rc3);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();

        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/three_pic/6/mask1.png");
        s1.setShapeOuter(false);
        FrameCollageItemRes s2 = new FrameCollageItemRes();
        s2.setContext(mContext);
        s2.setImageType(WBRes.LocationType.ASSERT);
        s2.setImageFileName("frameitem/three_pic/6/mask2.png");
        s2.setShapeOuter(false);
        FrameCollageItemRes s3 = new FrameCollageItemRes();
        s3.setContext(mContext);
        s3.setImageType(WBRes.LocationType.ASSERT);
        s3.setImageFileName("frameitem/three_pic/6/mask3.png");
        s3.setShapeOuter(false);
        shapes.add(s1);
        shapes.add(s2);
        shapes.add(s3);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_3_06", "frameitem/three_pic/6/icon.png", posRects, shapes);
        res1.setPager(3);
        mCollageResList.add(res1);
    }

    /**
     * Three slots with distinct masks from three_pic/7. The first slot runs from (24,23) to
     * (547,552), 523 by 529. It is the last three-picture call, at index 7 or 32.
     */
    private void init_item_3_07() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(24, 23, 547, 552);
        Rect rc2 = new Rect(448, 133, 489, 494);
        Rect rc3 = new Rect(55, 449, 486, 489);
        posRects.add(rc1);
        posRects.add(rc2);
        posRects.add(rc3);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();

        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/three_pic/7/mask1.png");
        s1.setShapeOuter(false);
        FrameCollageItemRes s2 = new FrameCollageItemRes();
        s2.setContext(mContext);
        s2.setImageType(WBRes.LocationType.ASSERT);
        s2.setImageFileName("frameitem/three_pic/7/mask2.png");
        s2.setShapeOuter(false);
        FrameCollageItemRes s3 = new FrameCollageItemRes();
        s3.setContext(mContext);
        s3.setImageType(WBRes.LocationType.ASSERT);
        s3.setImageFileName("frameitem/three_pic/7/mask3.png");
        s3.setShapeOuter(false);
        shapes.add(s1);
        shapes.add(s2);
        shapes.add(s3);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_3_07", "frameitem/three_pic/7/icon.png", posRects, shapes);
        res1.setPager(3);
        mCollageResList.add(res1);
    }

    /**
     * Three slots with distinct masks from three_pic/8. Called seventh in init_3, so index 6, or
     * 31 under count -1.
     */
    private void init_item_3_08() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(254, 19, 454, 572);
        Rect rc2 = new Rect(27, 371, 453, 572);
        Rect rc3 = new Rect(480, 372, 468, 572);
        posRects.add(rc1);
        posRects.add(rc2);
        posRects.add(rc3);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();

        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/three_pic/8/mask1.png");
        s1.setShapeOuter(false);
        FrameCollageItemRes s2 = new FrameCollageItemRes();
        s2.setContext(mContext);
        s2.setImageType(WBRes.LocationType.ASSERT);
        s2.setImageFileName("frameitem/three_pic/8/mask2.png");
        s2.setShapeOuter(false);
        FrameCollageItemRes s3 = new FrameCollageItemRes();
        s3.setContext(mContext);
        s3.setImageType(WBRes.LocationType.ASSERT);
        s3.setImageFileName("frameitem/three_pic/8/mask3.png");
        s3.setShapeOuter(false);
        shapes.add(s1);
        shapes.add(s2);
        shapes.add(s3);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_3_08", "frameitem/three_pic/8/icon.png", posRects, shapes);
        res1.setPager(3);
        mCollageResList.add(res1);
    }

    /**
     * Appends the four-picture templates in the order 05, 04, 03, 01, 02, 06. With count 4 they
     * occupy indices 0 to 5; with count -1 they come last, at 33 to 38.
     */
    private void init_4() {
        //item_4_05
        init_item_4_05();
        //item_4_04
        init_item_4_04();
        //item_4_03
        init_item_4_03();
        //item_4_01
        init_item_4_01();
        //item_4_02
        init_item_4_02();
        //item_4_06
        init_item_4_06();
    }

    /**
     * Four slots. The first uses four_pic/1/mask1.png and the other three each name mask2.png,
     * though every slot still gets its own shape object. Index 3, or 36 under count -1.
     */
    private void init_item_4_01() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(28, 37, 395, 898);
        Rect rc2 = new Rect(436, 40, 460, 302);
        Rect rc3 = new Rect(436, 350, 460, 302);
        Rect rc4 = new Rect(436, 646, 460, 302);
        posRects.add(rc1);
        posRects.add(rc2);
        posRects.add(rc3);
        posRects.add(rc4);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();

        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/four_pic/1/mask1.png");
        s1.setShapeOuter(false);
        FrameCollageItemRes s2 = new FrameCollageItemRes();
        s2.setContext(mContext);
        s2.setImageType(WBRes.LocationType.ASSERT);
        s2.setImageFileName("frameitem/four_pic/1/mask2.png");
        s2.setShapeOuter(false);
        FrameCollageItemRes s3 = new FrameCollageItemRes();
        s3.setContext(mContext);
        s3.setImageType(WBRes.LocationType.ASSERT);
        s3.setImageFileName("frameitem/four_pic/1/mask2.png");
        s3.setShapeOuter(false);
        FrameCollageItemRes s4 = new FrameCollageItemRes();
        s4.setContext(mContext);
        s4.setImageType(WBRes.LocationType.ASSERT);
        s4.setImageFileName("frameitem/four_pic/1/mask2.png");
        s4.setShapeOuter(false);
        shapes.add(s1);
        shapes.add(s2);
        shapes.add(s3);
        shapes.add(s4);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_4_01", "frameitem/four_pic/1/icon.png", posRects, shapes);
        res1.setPager(4);
        mCollageResList.add(res1);
    }

    /**
     * Four slots with the same mask split as item_4_01: mask1 for the first, mask2 for the rest.
     * The first slot spans (37,50) to (898,395), 861 by 345. It is index 4, or 37.
     */
    private void init_item_4_02() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(37, 50, 898, 395);
        Rect rc2 = new Rect(30, 452, 300, 460);
        Rect rc3 = new Rect(328, 452, 300, 460);
        Rect rc4 = new Rect(624, 452, 300, 460);
        posRects.add(rc1);
        posRects.add(rc2);
        posRects.add(rc3);
        posRects.add(rc4);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();

        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/four_pic/2/mask1.png");
        s1.setShapeOuter(false);
        FrameCollageItemRes s2 = new FrameCollageItemRes();
        s2.setContext(mContext);
        s2.setImageType(WBRes.LocationType.ASSERT);
        s2.setImageFileName("frameitem/four_pic/2/mask2.png");
        s2.setShapeOuter(false);
        FrameCollageItemRes s3 = new FrameCollageItemRes();
        s3.setContext(mContext);
        s3.setImageType(WBRes.LocationType.ASSERT);
        s3.setImageFileName("frameitem/four_pic/2/mask2.png");
        s3.setShapeOuter(false);
        FrameCollageItemRes s4 = new FrameCollageItemRes();
        s4.setContext(mContext);
        s4.setImageType(WBRes.LocationType.ASSERT);
        s4.setImageFileName("frameitem/four_pic/2/mask2.png");
        s4.setShapeOuter(false);
        shapes.add(s1);
        shapes.add(s2);
        shapes.add(s3);
        shapes.add(s4);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_4_02", "frameitem/four_pic/2/icon.png", posRects, shapes);
        res1.setPager(4);
        mCollageResList.add(res1);
    }

    /**
     * Four slots that all name four_pic/3/mask.png, the only four-picture template with a single
     * unnumbered mask file. Called third in init_4, so index 2, or 35 under count -1.
     */
    private void init_item_4_03() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(38, 34, 432, 436);
        Rect rc2 = new Rect(490, 34, 432, 436);
        Rect rc3 = new Rect(38, 480, 432, 436);
        Rect rc4 = new Rect(490, 480, 432, 436);
        posRects.add(rc1);
        posRects.add(rc2);
        posRects.add(rc3);
        posRects.add(rc4);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();

        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/four_pic/3/mask.png");
        s1.setShapeOuter(false);
        FrameCollageItemRes s2 = new FrameCollageItemRes();
        s2.setContext(mContext);
        s2.setImageType(WBRes.LocationType.ASSERT);
        s2.setImageFileName("frameitem/four_pic/3/mask.png");
        s2.setShapeOuter(false);
        FrameCollageItemRes s3 = new FrameCollageItemRes();
        s3.setContext(mContext);
        s3.setImageType(WBRes.LocationType.ASSERT);
        s3.setImageFileName("frameitem/four_pic/3/mask.png");
        s3.setShapeOuter(false);
        FrameCollageItemRes s4 = new FrameCollageItemRes();
        s4.setContext(mContext);
        s4.setImageType(WBRes.LocationType.ASSERT);
        s4.setImageFileName("frameitem/four_pic/3/mask.png");
        s4.setShapeOuter(false);
        shapes.add(s1);
        shapes.add(s2);
        shapes.add(s3);
        shapes.add(s4);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_4_03", "frameitem/four_pic/3/icon.png", posRects, shapes);
        res1.setPager(4);
        mCollageResList.add(res1);
    }

    /**
     * Four slots with four distinct masks, mask1 to mask4. The first slot runs from (26,44) to
     * (300,416), 274 by 372. Second in init_4, so index 1, or 34.
     */
    private void init_item_4_04() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(26, 44, 300, 416);
        Rect rc2 = new Rect(322, 46, 605, 386);
        Rect rc3 = new Rect(28, 480, 434, 436);
        Rect rc4 = new Rect(504, 458, 420, 458);
        posRects.add(rc1);
        posRects.add(rc2);
        posRects.add(rc3);
        posRects.add(rc4);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();

        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/four_pic/4/mask1.png");
        s1.setShapeOuter(false);
        FrameCollageItemRes s2 = new FrameCollageItemRes();
        s2.setContext(mContext);
        s2.setImageType(WBRes.LocationType.ASSERT);
        s2.setImageFileName("frameitem/four_pic/4/mask2.png");
        s2.setShapeOuter(false);
        FrameCollageItemRes s3 = new FrameCollageItemRes();
        s3.setContext(mContext);
        s3.setImageType(WBRes.LocationType.ASSERT);
        s3.setImageFileName("frameitem/four_pic/4/mask3.png");
        s3.setShapeOuter(false);
        FrameCollageItemRes s4 = new FrameCollageItemRes();
        s4.setContext(mContext);
        s4.setImageType(WBRes.LocationType.ASSERT);
        s4.setImageFileName("frameitem/four_pic/4/mask4.png");
        s4.setShapeOuter(false);
        shapes.add(s1);
        shapes.add(s2);
        shapes.add(s3);
        shapes.add(s4);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_4_04", "frameitem/four_pic/4/icon.png", posRects, shapes);
        res1.setPager(4);
        mCollageResList.add(res1);
    }

    /**
     * Four slots with distinct masks from four_pic/5. The first slot spans (38,266) to (450,452),
     * 412 by 186. It is the first four-picture entry, at index 0 or 33.
     */
    private void init_item_4_05() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(38, 266, 450, 452);
        Rect rc2 = new Rect(305, 31, 459, 394);
        Rect rc3 = new Rect(480, 290, 472, 391);
        Rect rc4 = new Rect(281, 558, 480, 380);
        posRects.add(rc1);
        posRects.add(rc2);
        posRects.add(rc3);
        posRects.add(rc4);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();

        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/four_pic/5/mask1.png");
        s1.setShapeOuter(false);
        FrameCollageItemRes s2 = new FrameCollageItemRes();
        s2.setContext(mContext);
        s2.setImageType(WBRes.LocationType.ASSERT);
        s2.setImageFileName("frameitem/four_pic/5/mask2.png");
        s2.setShapeOuter(false);
        FrameCollageItemRes s3 = new FrameCollageItemRes();
        s3.setContext(mContext);
        s3.setImageType(WBRes.LocationType.ASSERT);
        s3.setImageFileName("frameitem/four_pic/5/mask3.png");
        s3.setShapeOuter(false);
        FrameCollageItemRes s4 = new FrameCollageItemRes();
        s4.setContext(mContext);
        s4.setImageType(WBRes.LocationType.ASSERT);
        s4.setImageFileName("frameitem/four_pic/5/mask4.png");
        s4.setShapeOuter(false);
        shapes.add(s1);
        shapes.add(s2);
        shapes.add(s3);
        shapes.add(s4);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_4_05", "frameitem/four_pic/5/icon.png", posRects, shapes);
        res1.setPager(4);
        mCollageResList.add(res1);
    }

    /**
     * Four slots where the first and fourth shapes name mask1.png and the middle two name
     * mask2.png. The first slot spans (66,22) to (822,274), 756 by 252. As the last call in init_4
     * it is index 5, or 38, the final entry under count -1.
     */
    private void init_item_4_06() {
        List<Rect> posRects = new ArrayList<Rect>();
        Rect rc1 = new Rect(66, 22, 822, 274);
        Rect rc2 = new Rect(116, 308, 326, 340);
        Rect rc3 = new Rect(506, 308, 326, 340);
        Rect rc4 = new Rect(66, 664, 822, 274);
        posRects.add(rc1);
        posRects.add(rc2);
        posRects.add(rc3);
        posRects.add(rc4);
        List<FrameCollageItemRes> shapes = new ArrayList<FrameCollageItemRes>();

        FrameCollageItemRes s1 = new FrameCollageItemRes();
        s1.setContext(mContext);
        s1.setImageType(WBRes.LocationType.ASSERT);
        s1.setImageFileName("frameitem/four_pic/6/mask1.png");
        s1.setShapeOuter(false);
        FrameCollageItemRes s2 = new FrameCollageItemRes();
        s2.setContext(mContext);
        s2.setImageType(WBRes.LocationType.ASSERT);
        s2.setImageFileName("frameitem/four_pic/6/mask2.png");
        s2.setShapeOuter(false);
        FrameCollageItemRes s3 = new FrameCollageItemRes();
        s3.setContext(mContext);
        s3.setImageType(WBRes.LocationType.ASSERT);
        s3.setImageFileName("frameitem/four_pic/6/mask2.png");
        s3.setShapeOuter(false);
        FrameCollageItemRes s4 = new FrameCollageItemRes();
        s4.setContext(mContext);
        s4.setImageType(WBRes.LocationType.ASSERT);
        s4.setImageFileName("frameitem/four_pic/6/mask1.png");
        s4.setShapeOuter(false);
        shapes.add(s1);
        shapes.add(s2);
        shapes.add(s3);
        shapes.add(s4);

        FrameCollageRes res1 = withAssetFrameCollageRes("item_4_06", "frameitem/four_pic/6/icon.png", posRects, shapes);
        res1.setPager(4);
        mCollageResList.add(res1);
    }

    /**
     * Fills the fields that every template shares: name, icon location and file, slot rects, mask
     * shapes and context. It neither sets the pager nor appends to mCollageResList; each builder
     * does both after this returns. The lists are passed on exactly as the caller built them.
     */
    private FrameCollageRes withAssetFrameCollageRes(String name, String icon, List<Rect> positionRects, List<FrameCollageItemRes> maskList) {
        FrameCollageRes res1 = new FrameCollageRes();
        res1.setName(name);
        // Every template's icon gets the ASSERT location type, matching the type each builder
        // gives its mask shapes.
        res1.setIconType(WBRes.LocationType.ASSERT);
        res1.setIconFileName(icon);
        res1.setPosRect(positionRects);
        res1.setShapes(maskList);
        // Uses the field set in the constructor. All callers run during construction after
        // mContext is assigned, so the template receives the same Context as its shapes.
        res1.setContext(mContext);
        return res1;
    }


}
