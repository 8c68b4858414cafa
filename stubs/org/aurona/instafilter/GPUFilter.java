// Stand-in for the outside library org.aurona.instafilter (not served by any registry): small working
// replacement. The library renders filters on the GPU; this stand-in applies each filter type as a
// CPU ColorMatrix.
package org.aurona.instafilter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import org.aurona.lib.filter.gpu.GPUFilterType;

public class GPUFilter {
    /** A new ARGB_8888 copy of src with the filter applied; src is left as it is. */
    public static Bitmap filterForType(Context context, Bitmap src, GPUFilterType type) {
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (type != null && type != GPUFilterType.NOFILTER)
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix(type)));
        new Canvas(result).drawBitmap(src, 0, 0, paint);
        return result;
    }

    private static ColorMatrix colorMatrix(GPUFilterType type) {
        switch (type) {
            case GRAY:
                return adjust(0, 1, 1, 1, 1, 0);
            case SEPIA:
                return adjust(0, 1, 1f, 0.95f, 0.82f, 0);
            case INVERT:
                return new ColorMatrix(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
            case BRIGHT:
                return adjust(1, 1, 1, 1, 1, 40);
            case CONTRAST:
                return adjust(1, 1.3f, 1, 1, 1, 0);
            case WARM:
                return adjust(1, 1, 1.1f, 1f, 0.85f, 10);
            case COOL:
                return adjust(1, 1, 0.88f, 1f, 1.12f, 0);
            case VINTAGE:
                return adjust(0.5f, 0.9f, 1.05f, 0.95f, 0.8f, 25);
            default:
                return new ColorMatrix();
        }
    }

    /** Saturation, then contrast around mid grey, then per-channel scale, then a brightness offset. */
    private static ColorMatrix adjust(float saturation, float contrast, float r, float g, float b, float offset) {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(saturation);
        float t = 128 * (1 - contrast);
        m.postConcat(new ColorMatrix(new float[]{contrast, 0, 0, 0, t, 0, contrast, 0, 0, t, 0, 0, contrast, 0, t, 0, 0, 0, 1, 0}));
        m.postConcat(new ColorMatrix(new float[]{r, 0, 0, 0, offset, 0, g, 0, 0, offset, 0, 0, b, 0, offset, 0, 0, 0, 1, 0}));
        return m;
    }
}
