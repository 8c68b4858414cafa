package com.miribex.stylephotocollage.manager.resource.background.mg;

import android.content.Context;

import com.miribex.stylephotocollage.widget.bg.BgRes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aurona.lib.resource.WBImageRes;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.resource.manager.WBManager;

/**
 * Background images under assets/bg/, one folder per set. The type codes 65281..65286 choose the
 * grid, dot, simple, graph, line and texture sets; any other code (-1) lists every set. Each image
 * is a tiled BgRes named "set_file" (e.g. "dot_1"), its own icon.
 */
public class ImageManager implements WBManager {
    private static final String[] SETS = {"grid", "dot", "simple", "graph", "line", "texture"};
    private final List<BgRes> resList = new ArrayList<BgRes>();

    public ImageManager(Context context, int type) {
        int index = type - 65281;
        if (index >= 0 && index < SETS.length) {
            addSet(context, SETS[index]);
        } else {
            for (String set : SETS)
                addSet(context, set);
        }
    }

    private void addSet(Context context, String set) {
        String[] files;
        try {
            files = context.getAssets().list("bg/" + set);
        } catch (IOException e) {
            return;
        }
        if (files == null)
            return;
        Arrays.sort(files);
        for (String file : files) {
            String path = "bg/" + set + "/" + file;
            BgRes res = new BgRes();
            res.setContext(context);
            res.setName(set + "_" + file.replaceFirst("\\.[^.]*$", ""));
            res.setIconType(WBRes.LocationType.ASSERT);
            res.setIconFileName(path);
            res.setImageType(WBRes.LocationType.ASSERT);
            res.setImageFileName(path);
            res.setScaleType(WBImageRes.FitType.TITLE);
            resList.add(res);
        }
    }

    /** The background with this name or this asset path; null when there is none. */
    public WBRes getRes(String name) {
        for (BgRes res : resList) {
            if (res.getName().equals(name) || res.getImageFileName().equals(name))
                return res;
        }
        return null;
    }

    public int getCount() {
        return resList.size();
    }

    public WBRes getRes(int pos) {
        return resList.get(pos);
    }

    public boolean isRes(String name) {
        return getRes(name) != null;
    }
}
