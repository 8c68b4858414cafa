/*
 * Builds the sticker list for one group chosen by mode. Modes 0, 1 and 2 load a fixed set of
 * bundled asset stickers. A higher mode picks the downloaded material at index mode minus 3 and
 * loads each numbered subfolder of it from the file system. Each StickerRes carries its path and
 * location type and later decodes its own bitmaps. The WBManager methods let callers read the list
 * by position or by name, and StickerSelectGridAdapter uses them to cut out ten entries per page.
 */
package com.miribex.stylephotocollage.widget.sticker;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.aurona.lib.onlinestore.resource.WBMaterialRes;
import org.aurona.lib.resource.WBImageRes;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.resource.manager.WBManager;

/**
 * 描述：   贴纸管理类
 */
public class StickerManager implements WBManager {
    private List<WBRes> resList = new ArrayList<WBRes>();
    private Context mContext;
    /**
     * Group index: 0 to 2 for the bundled sets; 3 and above index wbRes offset by three.
     */
    private int mMode;


    public StickerManager(Context context,  int mode, List<WBMaterialRes> wbRes) {
        mContext = context;
        resList.clear();

        mMode = mode;
        if (mMode == 0) {
            // Entry names are zero-based with four digits while file numbers start at 1, so
            // emoji_0000 points at emoji/1.png with its thumbnail at emoji/icons/icon_1.png;
            // getRes(String) matches these names exactly.
            resList.add(initAssetItem(mContext, "emoji_0000", "emoji/icons/icon_1.png", "emoji/1.png"));
            resList.add(initAssetItem(mContext, "emoji_0001", "emoji/icons/icon_2.png", "emoji/2.png"));
            resList.add(initAssetItem(mContext, "emoji_0002", "emoji/icons/icon_3.png", "emoji/3.png"));
            resList.add(initAssetItem(mContext, "emoji_0003", "emoji/icons/icon_4.png", "emoji/4.png"));
            resList.add(initAssetItem(mContext, "emoji_0004", "emoji/icons/icon_5.png", "emoji/5.png"));
            resList.add(initAssetItem(mContext, "emoji_0005", "emoji/icons/icon_6.png", "emoji/6.png"));
            resList.add(initAssetItem(mContext, "emoji_0006", "emoji/icons/icon_7.png", "emoji/7.png"));
            resList.add(initAssetItem(mContext, "emoji_0007", "emoji/icons/icon_8.png", "emoji/8.png"));
            resList.add(initAssetItem(mContext, "emoji_0008", "emoji/icons/icon_9.png", "emoji/9.png"));
            resList.add(initAssetItem(mContext, "emoji_0009", "emoji/icons/icon_10.png", "emoji/10.png"));
            resList.add(initAssetItem(mContext, "emoji_0010", "emoji/icons/icon_11.png", "emoji/11.png"));
            resList.add(initAssetItem(mContext, "emoji_0011", "emoji/icons/icon_12.png", "emoji/12.png"));
            resList.add(initAssetItem(mContext, "emoji_0012", "emoji/icons/icon_13.png", "emoji/13.png"));
            resList.add(initAssetItem(mContext, "emoji_0013", "emoji/icons/icon_14.png", "emoji/14.png"));
            resList.add(initAssetItem(mContext, "emoji_0014", "emoji/icons/icon_15.png", "emoji/15.png"));
            resList.add(initAssetItem(mContext, "emoji_0015", "emoji/icons/icon_16.png", "emoji/16.png"));
            resList.add(initAssetItem(mContext, "emoji_0016", "emoji/icons/icon_17.png", "emoji/17.png"));
            resList.add(initAssetItem(mContext, "emoji_0017", "emoji/icons/icon_18.png", "emoji/18.png"));
            resList.add(initAssetItem(mContext, "emoji_0018", "emoji/icons/icon_19.png", "emoji/19.png"));
            resList.add(initAssetItem(mContext, "emoji_0019", "emoji/icons/icon_20.png", "emoji/20.png"));
        } else  if (mMode == 1) {
            resList.add(initAssetItem(mContext, "heart_0000", "heart/icons/icon_1.png", "heart/1.png"));
            resList.add(initAssetItem(mContext, "heart_0001", "heart/icons/icon_2.png", "heart/2.png"));
            resList.add(initAssetItem(mContext, "heart_0002", "heart/icons/icon_3.png", "heart/3.png"));
            resList.add(initAssetItem(mContext, "heart_0003", "heart/icons/icon_4.png", "heart/4.png"));
            resList.add(initAssetItem(mContext, "heart_0004", "heart/icons/icon_5.png", "heart/5.png"));
            resList.add(initAssetItem(mContext, "heart_0005", "heart/icons/icon_6.png", "heart/6.png"));
            resList.add(initAssetItem(mContext, "heart_0006", "heart/icons/icon_7.png", "heart/7.png"));
            resList.add(initAssetItem(mContext, "heart_0007", "heart/icons/icon_8.png", "heart/8.png"));
            resList.add(initAssetItem(mContext, "heart_0008", "heart/icons/icon_9.png", "heart/9.png"));
            resList.add(initAssetItem(mContext, "heart_0009", "heart/icons/icon_10.png", "heart/10.png"));
            resList.add(initAssetItem(mContext, "heart_0010", "heart/icons/icon_11.png", "heart/11.png"));
            resList.add(initAssetItem(mContext, "heart_0011", "heart/icons/icon_12.png", "heart/12.png"));
            resList.add(initAssetItem(mContext, "heart_0012", "heart/icons/icon_13.png", "heart/13.png"));
            resList.add(initAssetItem(mContext, "heart_0013", "heart/icons/icon_14.png", "heart/14.png"));
            resList.add(initAssetItem(mContext, "heart_0014", "heart/icons/icon_15.png", "heart/15.png"));
            resList.add(initAssetItem(mContext, "heart_0015", "heart/icons/icon_16.png", "heart/16.png"));
            resList.add(initAssetItem(mContext, "heart_0016", "heart/icons/icon_17.png", "heart/17.png"));
            resList.add(initAssetItem(mContext, "heart_0017", "heart/icons/icon_18.png", "heart/18.png"));
            resList.add(initAssetItem(mContext, "heart_0018", "heart/icons/icon_19.png", "heart/19.png"));
            resList.add(initAssetItem(mContext, "heart_0019", "heart/icons/icon_20.png", "heart/20.png"));
            resList.add(initAssetItem(mContext, "heart_0020", "heart/icons/icon_21.png", "heart/21.png"));
            resList.add(initAssetItem(mContext, "heart_0021", "heart/icons/icon_22.png", "heart/22.png"));
            resList.add(initAssetItem(mContext, "heart_0022", "heart/icons/icon_23.png", "heart/23.png"));
            resList.add(initAssetItem(mContext, "heart_0023", "heart/icons/icon_24.png", "heart/24.png"));
        }else if (mMode == 2) {
            resList.add(initAssetItem(mContext, "cute_0000", "cute/icons/icon_1.png", "cute/1.png"));
            resList.add(initAssetItem(mContext, "cute_0001", "cute/icons/icon_2.png", "cute/2.png"));
            resList.add(initAssetItem(mContext, "cute_0002", "cute/icons/icon_3.png", "cute/3.png"));
            resList.add(initAssetItem(mContext, "cute_0003", "cute/icons/icon_4.png", "cute/4.png"));
            resList.add(initAssetItem(mContext, "cute_0004", "cute/icons/icon_5.png", "cute/5.png"));
            resList.add(initAssetItem(mContext, "cute_0005", "cute/icons/icon_6.png", "cute/6.png"));
            resList.add(initAssetItem(mContext, "cute_0006", "cute/icons/icon_7.png", "cute/7.png"));
            resList.add(initAssetItem(mContext, "cute_0007", "cute/icons/icon_8.png", "cute/8.png"));
            resList.add(initAssetItem(mContext, "cute_0008", "cute/icons/icon_9.png", "cute/9.png"));
            resList.add(initAssetItem(mContext, "cute_0009", "cute/icons/icon_10.png", "cute/10.png"));
            resList.add(initAssetItem(mContext, "cute_0010", "cute/icons/icon_11.png", "cute/11.png"));
            resList.add(initAssetItem(mContext, "cute_0011", "cute/icons/icon_12.png", "cute/12.png"));
            resList.add(initAssetItem(mContext, "cute_0012", "cute/icons/icon_13.png", "cute/13.png"));
            resList.add(initAssetItem(mContext, "cute_0013", "cute/icons/icon_14.png", "cute/14.png"));
            resList.add(initAssetItem(mContext, "cute_0014", "cute/icons/icon_15.png", "cute/15.png"));
            resList.add(initAssetItem(mContext, "cute_0015", "cute/icons/icon_16.png", "cute/16.png"));
            resList.add(initAssetItem(mContext, "cute_0016", "cute/icons/icon_17.png", "cute/17.png"));
            resList.add(initAssetItem(mContext, "cute_0017", "cute/icons/icon_18.png", "cute/18.png"));
            resList.add(initAssetItem(mContext, "cute_0018", "cute/icons/icon_19.png", "cute/19.png"));
            resList.add(initAssetItem(mContext, "cute_0019", "cute/icons/icon_20.png", "cute/20.png"));
        } else if (wbRes != null && (mMode < 3 + wbRes.size())) {
            WBMaterialRes res = wbRes.get(mMode - 3);
            stickerResListAdapter(res);
        }
    }


    /**
     * Loads one downloaded material when its content exists. Each folder entry named only with
     * digits becomes a sticker, and other entries are skipped, so the group_icon.pdata file beside
     * the folders never becomes a sticker.
     */
    private void stickerResListAdapter(WBMaterialRes res) {
        if (res.isContentExist()) {
            String stickerPath = res.getContentFilePath();
            File file = new File(stickerPath);
            String[] fileNames = file.list();
            List<Integer> list = new ArrayList<Integer>();
            if (fileNames != null) {
                for (String name : fileNames) {
                    if (isNumeric(name)) {
                        // Stored as integers so the sort below is numeric: folders 1, 2 and 10
                        // come out as 1, 2, 10, where a string sort would give 1, 10, 2.
                        list.add(Integer.valueOf(name));
                    }
                }
                Collections.sort(list);
                for (Integer name : list) {
                    // Sticker N reads its thumbnail from the material folder's N/icon.pdata and
                    // its full image from N/main.pdata, and is named uniqueName_name_N for lookup
                    // by name.
                    StickerRes sticker = initAssetItem(mContext,
                            res.getUniqueName() + "_" + "name_" + name,
                            res.getContentFilePath() + "/" + name + "/" + "icon" + ".pdata",
                            res.getContentFilePath() + "/" + name + "/" + "main" + ".pdata");

                    // These are absolute file paths, not asset names, so both types must be CACHE
                    // for StickerRes to open them with a FileInputStream.
                    sticker.setImageType(WBRes.LocationType.CACHE);
                    sticker.setIconType(WBRes.LocationType.CACHE);
                    resList.add(sticker);

                }
            }
        }
    }

    /**
     * 判断是否全为数字
     * @param str
     * @return
     */
    private boolean isNumeric(String str) {
        // Scans from the end and returns false at the first non-digit. An empty string returns
        // true because the index drops below zero before any check. Character.isDigit also accepts
        // digits from other scripts, and Integer.valueOf parses those as well.
        int i = str.length();
        do {
            if (--i < 0)
                return true;
        } while (Character.isDigit(str.charAt(i)));
        return false;
    }


    /**
     * Creates an entry whose icon and image are both asset paths; stickerResListAdapter overrides
     * both types to CACHE for files on disk.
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

    /**
     * Same as the four-argument overload, plus a fit type stored on the item.
     */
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


    /**
     * Number of stickers in this group, which bounds the positions getRes(int) accepts.
     */
    @Override
    public int getCount() {
        return resList.size();
    }

    @Override
    public WBRes getRes(int pos) {
        // Delegates to List.get, so a position outside 0 to getCount()-1 throws
        // IndexOutOfBoundsException.
        return resList.get(pos);
    }

    @Override
    public WBRes getRes(String str) {
        // Returns the first entry whose name equals str, such as emoji_0003, or null when nothing
        // matches; the scan is linear over the whole group.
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
        // Reports false for any name.
        return false;
    }

    public int getMode() {
        return mMode;
    }
}
