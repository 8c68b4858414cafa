package com.miribex.stylephotocollage.widget.sticker;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aurona.lib.onlinestore.resource.WBMaterialRes;

/**
 * Supplies the sticker manager and the page count of one sticker group. Groups 0 to 2 are the
 * built-in ones; the downloaded groups follow in folder-name order.
 */
public class StickerSelectOperation {
    private int mMode = 0;
    private Context mContext;

    public StickerSelectOperation(Context context) {
        this.mContext = context;
    }

    public StickerSelectOperation(Context context, int mode) {
        this.mContext = context;
        this.mMode = mode;
    }

    /**
     * Pages of this operation's group, as counted by the last StickerGroupManager built.
     */
    public int getPageCount() {
        return StickerGroupManager.getPagerCount(mMode);
    }

    public String getPageTitleByIndex(int index) {
        return "";
    }

    /**
     * The page is not used: the manager holds the whole group and the grid takes its page.
     */
    public StickerManager getManagerByPage(int page, int mode) {
        return new StickerManager(mContext, mode, getMaterialList(mContext));
    }

    /**
     * The downloaded sticker groups: each folder in "material/sticker" of the app's external files
     * folder, sorted by name. Empty when there is none.
     */
    public static List<WBMaterialRes> getMaterialList(Context context) {
        List<WBMaterialRes> list = new ArrayList<WBMaterialRes>();
        File root = context.getExternalFilesDir(null);
        File[] dirs = root == null ? null : new File(root, "material/sticker").listFiles();
        if (dirs == null) {
            return list;
        }
        Arrays.sort(dirs);
        for (File dir : dirs) {
            if (dir.isDirectory()) {
                WBMaterialRes res = new WBMaterialRes();
                res.setName(dir.getName());
                res.setUniqueName(dir.getName());
                res.setContentFilePath(dir.getAbsolutePath());
                list.add(res);
            }
        }
        return list;
    }
}
