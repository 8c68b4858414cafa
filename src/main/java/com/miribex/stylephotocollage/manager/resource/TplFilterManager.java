/*
 * Builds the filter choices once in the constructor: each GPUFilterType constant becomes a
 * GPUFilterRes labelled from NAMES at the same index, all sharing one asset file as icon source.
 * The WBManager lookups then read only that list.
 */
package com.miribex.stylephotocollage.manager.resource;

import android.content.Context;

import org.aurona.instafilter.resource.GPUFilterRes;
import org.aurona.lib.filter.gpu.GPUFilterType;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.resource.manager.WBManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter list: one GPUFilterRes per GPUFilterType, in enum order. Each icon is the sample
 * asset filter/mm.jpg with that filter applied.
 */
public class TplFilterManager implements WBManager {
    /**
     * Labels by position: entry i names the i-th GPUFilterType.
     */
    private static final String[] NAMES = {"Original", "Mono", "Sepia", "Invert", "Bright", "Contrast", "Warm", "Cool",
            "Vintage"};

    private final List<GPUFilterRes> resList = new ArrayList<GPUFilterRes>();

    public TplFilterManager(Context context) {
        GPUFilterType[] types = GPUFilterType.values();
        for (int i = 0; i < types.length; i++) {
            GPUFilterRes res = new GPUFilterRes();
            res.setContext(context);
            res.setName(NAMES[i]);
            res.setFilterType(types[i]);
            res.setIconType(WBRes.LocationType.ASSERT);
            res.setIconFileName("filter/mm.jpg");
            resList.add(res);
        }
    }

    public int getCount() {
        return resList.size();
    }

    public WBRes getRes(int pos) {
        // Positions that are negative or past the end give null instead of throwing.
        return pos >= 0 && pos < resList.size() ? resList.get(pos) : null;
    }

    public WBRes getRes(String name) {
        for (GPUFilterRes res : resList) {
            // Exact, case-sensitive match; the first filter with that label wins.
            if (res.getName().equals(name))
                return res;
        }
        return null;
    }

    public boolean isRes(String name) {
        return getRes(name) != null;
    }
}
