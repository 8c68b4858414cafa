// Stand-in for the outside library org.aurona.instafilter (not served by any registry): small working replacement.
package org.aurona.instafilter.resource;

import android.graphics.Bitmap;

import org.aurona.instafilter.GPUFilter;
import org.aurona.lib.filter.gpu.GPUFilterType;
import org.aurona.lib.resource.WBImageRes;

/** A filter item: its type, and as icon the icon image with that filter applied. */
public class GPUFilterRes extends WBImageRes {
    private GPUFilterType filterType;

    public GPUFilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(GPUFilterType type) {
        filterType = type;
    }

    @Override
    public Bitmap getIconBitmap() {
        Bitmap icon = super.getIconBitmap();
        if (icon == null)
            return null;
        Bitmap filtered = GPUFilter.filterForType(context, icon, filterType);
        icon.recycle();
        return filtered;
    }
}
