// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class BitmapCrop {
    /**
     * Decodes the image at uri (content or file) so that its longer side is at most maxSize,
     * turned upright by its EXIF orientation; null when it cannot be read.
     */
    public static Bitmap CropItemImage(Context context, Uri uri, int maxSize) {
        if (context == null || uri == null)
            return null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            decode(context, uri, opts);
            if (opts.outWidth <= 0 || opts.outHeight <= 0)
                return null;
            int longer = Math.max(opts.outWidth, opts.outHeight);
            int sample = 1;
            while (maxSize > 0 && longer / (sample * 2) >= maxSize)
                sample *= 2;
            opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            Bitmap bmp = decode(context, uri, opts);
            if (bmp == null)
                return null;
            Bitmap scaled = BitmapUtil.sampeZoomFromBitmap(bmp, maxSize);
            if (scaled != bmp)
                bmp.recycle();
            return rotate(scaled, exifDegrees(context, uri));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Centre-crops src to the aspect of width x height and scales it to that size; src is kept. */
    public static Bitmap cropCenterScaleBitmap(Bitmap src, int width, int height) {
        if (src == null || src.isRecycled() || width <= 0 || height <= 0)
            return null;
        int sw = src.getWidth();
        int sh = src.getHeight();
        float scale = Math.max((float) width / sw, (float) height / sh);
        int cw = Math.min(sw, Math.round(width / scale));
        int ch = Math.min(sh, Math.round(height / scale));
        int x = (sw - cw) / 2;
        int y = (sh - ch) / 2;
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(src, new Rect(x, y, x + cw, y + ch), new Rect(0, 0, width, height),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options opts) throws IOException {
        InputStream is = context.getContentResolver().openInputStream(uri);
        if (is == null)
            return null;
        try {
            return BitmapFactory.decodeStream(is, null, opts);
        } finally {
            is.close();
        }
    }

    private static int exifDegrees(Context context, Uri uri) {
        try {
            InputStream is = context.getContentResolver().openInputStream(uri);
            if (is == null)
                return 0;
            try {
                int o = new ExifInterface(is).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                if (o == ExifInterface.ORIENTATION_ROTATE_90)
                    return 90;
                if (o == ExifInterface.ORIENTATION_ROTATE_180)
                    return 180;
                if (o == ExifInterface.ORIENTATION_ROTATE_270)
                    return 270;
                return 0;
            } finally {
                is.close();
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap bmp, int degrees) {
        if (bmp == null || degrees == 0)
            return bmp;
        Matrix m = new Matrix();
        m.postRotate(degrees);
        Bitmap r = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
        if (r != bmp)
            bmp.recycle();
        return r;
    }
}
