/*
 * Builds the list of sticker group tabs and records how many pages each group needs. The
 * constructor clears the shared static pagerCounts and stores the counts for the three built-in
 * groups. When mMode is 0 it also adds one entry per built-in group. Each downloaded material then
 * adds its group icon entry and its page count, so pagerCounts indexes 0 to 2 are the built-in
 * groups and later indexes follow the wbRes order. getPagerCount reads these counts statically, so
 * it reflects the manager constructed last.
 */
package com.miribex.stylephotocollage.widget.sticker;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.aurona.lib.onlinestore.resource.WBMaterialRes;
import org.aurona.lib.resource.WBImageRes;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.resource.manager.WBManager;

/**
 * 描述：   贴纸分组管理类
 */
public class StickerGroupManager implements WBManager {
    private List<WBRes> resList = new ArrayList<WBRes>();
    private Context mContext;
    private int mMode;
    /**
     * Static, so every instance shares it, and each constructor call clears and refills it.
     */
    private static List<Integer> pagerCounts = new ArrayList<Integer>();


    public StickerGroupManager(Context context, int mode, List<WBMaterialRes> wbRes) {
        mContext = context;
        resList.clear();
        pagerCounts.clear();
        // Built-in counts at ten stickers per page: 20 emoji give 2, 24 heart give 3 and 20 cute
        // give 2, matching the sets in StickerManager.
        pagerCounts.add(2);
        pagerCounts.add(3);
        pagerCounts.add(2);

        if (mMode == 0) {
            resList.add(initAssetItem(mContext, "emoji_0000", "emoji/icons/icon_1.png", "emoji/1.png"));
            resList.add(initAssetItem(mContext, "heart_0000", "heart/icons/icon_1.png", "heart/1.png"));
            resList.add(initAssetItem(mContext, "cute_0000", "cute/icons/icon_1.png", "cute/1.png"));
        }

        if (wbRes != null) {
            for (WBMaterialRes res : wbRes) {
                stickerGroupResListAdapter(res);
                String filePath = res.getContentFilePath();
                File file = new File(filePath);

                // Only names made entirely of digits count as stickers; list() returns null when
                // the path is not a readable folder, and then this material adds no page count.
                String[] fileNames = file.list();
                if (fileNames != null) {
                    int fileCount = 0;
                    for (String name : fileNames){
                        if (isNumeric(name)){
                            fileCount++;
                        }
                    }

                    // ten stickers per page, rounded up
                    float exactPages = (float) fileCount / 10;
                    // The cast drops the fraction, and the check below adds one page when any
                    // remained: 23 files give 2.3, cast to 2, then 3; exactly 20 files give 2.
                    int count = (int) exactPages;
                    if (exactPages > count) {
                        count++;
                    }
                    pagerCounts.add(count);
                }
            }
        }
    }



    /**
     * Returns the count stored at index mode, or 2 when no count exists for that index, as before
     * any manager has been constructed.
     */
    public static int getPagerCount(int mode) {
        if (pagerCounts.size() > mode) {
            return pagerCounts.get(mode);
        }
        return 2;
    }


    /**
     * Adds an entry only when the material's content exists. It uses group_icon.pdata in the
     * material folder as both icon and image, and marks both as CACHE so StickerRes decodes them
     * from the file.
     */
    private void stickerGroupResListAdapter(WBMaterialRes res) {
        if (res.isContentExist()) {
            StickerRes sticker = initAssetItem(mContext,
                    res.getUniqueName() + "_" + "group_icon",
                    res.getContentFilePath() + "/" + "group_icon" + ".pdata",
                    res.getContentFilePath() + "/" + "group_icon" + ".pdata");

            sticker.setImageType(WBRes.LocationType.CACHE);
            sticker.setIconType(WBRes.LocationType.CACHE);
            resList.add(sticker);
        }
    }


    /**
     * 判断是否全为数字
     * @param str
     * @return
     */
    private boolean isNumeric(String str) {
        // Walks back from the last character and stops at the first non-digit, so "12" passes,
        // "group_icon.pdata" fails and an empty string passes.
        int i = str.length();
        do {
            if (--i < 0)
                return true;
        } while (Character.isDigit(str.charAt(i)));
        return false;
    }




    /**
     * Both icon and image are typed as asset paths; callers that load downloaded files switch them
     * to CACHE afterwards.
     */
    protected StickerRes initAssetItem(Context context, String name, String icon,
                                       String image) {
        StickerRes item = new StickerRes();
        item.setContext(mContext);
        item.setName(name);
        item.setIconFileName(icon);
        item.setIconType(WBRes.LocationType.ASSERT);
        item.setImageFileName(image);
        item.setImageType(WBRes.LocationType.ASSERT);
        return item;
    }

    protected StickerRes initAssetItem(String name, WBImageRes.FitType scaleType, String icon,
                                       String image) {
        StickerRes item = new StickerRes();
        item.setContext(mContext);
        item.setName(name);
        item.setIconFileName(icon);
        item.setIconType(WBRes.LocationType.ASSERT);
        item.setImageFileName(image);
        item.setImageType(WBRes.LocationType.ASSERT);
        item.setScaleType(scaleType);
        return item;
    }


    @Override
    public int getCount() {
        return resList.size();
    }

    @Override
    public WBRes getRes(int pos) {
        return resList.get(pos);
    }

    @Override
    public WBRes getRes(String str) {
        // Linear search that returns the first entry whose name equals str exactly, or null when
        // none matches.
        WBRes res = null;
        for (int i = 0; i < resList.size(); i++) {
            WBRes r = resList.get(i);
            if (r.getName().compareTo(str) == 0) {
                res = r;
                break;
            }
        }
        return res;
    }

    @Override
    public boolean isRes(String str) {
        return false;
    }

    public int getMode() {
        return mMode;
    }
}
