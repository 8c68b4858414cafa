// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A named resource item with an icon that lives in the app's drawables (RES), its assets (ASSERT)
 * or a file on disk (CACHE).
 */
public class WBRes {
    protected Context context;
    private String name;
    private String iconFileName;
    private int iconID;
    private LocationType iconType;

    public WBRes() {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Resources getResources() {
        return context == null ? null : context.getResources();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconFileName() {
        return iconFileName;
    }

    public void setIconFileName(String fileName) {
        iconFileName = fileName;
    }

    public void setIconID(int resId) {
        iconID = resId;
    }

    public LocationType getIconType() {
        return iconType;
    }

    public void setIconType(LocationType type) {
        iconType = type;
    }

    /** Decodes the icon into a new bitmap (the caller owns it); null when it cannot be loaded. */
    public Bitmap getIconBitmap() {
        return loadBitmap(context, iconType, iconFileName, iconID);
    }

    /**
     * Decodes a bitmap from a drawable (by id, or by name when the id is 0), an asset path or a
     * file path; null on any failure.
     */
    static Bitmap loadBitmap(Context context, LocationType type, String fileName, int resId) {
        if (type == null)
            return null;
        try {
            if (type != LocationType.CACHE && context == null)
                return null;
            if (type == LocationType.RES) {
                Resources res = context.getResources();
                if (resId == 0 && fileName != null && fileName.length() > 0)
                    resId = res.getIdentifier(fileName, "drawable", context.getPackageName());
                return resId == 0 ? null : BitmapFactory.decodeResource(res, resId);
            }
            if (fileName == null)
                return null;
            InputStream is = type == LocationType.CACHE ? new FileInputStream(fileName)
                    : context.getAssets().open(fileName);
            try {
                return BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static enum LocationType { ASSERT, CACHE, RES }
}
