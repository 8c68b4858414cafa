// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {
    /** Decodes an asset file; null when it is missing or not an image. */
    public static Bitmap getImageFromAssetsFile(Resources res, String assetPath) {
        try {
            InputStream is = res.getAssets().open(assetPath);
            try {
                return BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** Scales src down so its longer side is maxSize; src itself when it already fits. */
    public static Bitmap sampeZoomFromBitmap(Bitmap src, int maxSize) {
        if (src == null || src.isRecycled())
            return null;
        int w = src.getWidth();
        int h = src.getHeight();
        if (maxSize <= 0 || Math.max(w, h) <= maxSize)
            return src;
        float scale = (float) maxSize / Math.max(w, h);
        return Bitmap.createScaledBitmap(src, Math.max(1, Math.round(w * scale)),
                Math.max(1, Math.round(h * scale)), true);
    }
}
