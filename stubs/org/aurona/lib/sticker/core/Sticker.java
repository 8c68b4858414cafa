// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.sticker.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * One sticker: a bitmap and the matrix (scale, rotation, position) that places it on its
 * StickerCanvasView.
 */
public class Sticker {
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;

    /** The view width is not needed by this stand-in: the canvas keeps the placement. */
    public Sticker(int viewWidth) {
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    /** The placement in view coordinates; changing it moves the sticker. */
    public Matrix getMatrix() {
        return matrix;
    }

    /** The bitmap's corners in view coordinates: left-top, right-top, right-bottom, left-bottom. */
    public float[] getCorners() {
        float w = getWidth(), h = getHeight();
        float[] pts = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(pts);
        return pts;
    }

    /** Whether the view point (x, y) falls on the bitmap. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse))
            return false;
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }
}
