/*
 * Renders a photo border into one bitmap that this view owns and stretches over itself when
 * drawing. The public width and height must be set before changeRes. changeRes frees the previous
 * bitmap and builds the new one either from a single image or, through drawNine, from up to eight
 * asset pieces. getBitmap exposes the result, which the next changeRes recycles.
 */
package com.miribex.stylephotocollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.miribex.frame.resource.FrameBorderRes;

import java.io.InputStream;

/**
 * The border layer over the collage, rendered once at width x height: an IMAGE border's image
 * stretched over the whole layer, or a NINE border's corners placed and edges tiled between them.
 * Nine pieces are sized for a 720-pixel-wide collage and scaled with the layer.
 */
public class FramesViewProcess extends View {
    /**
     * Pixel size of the border bitmap, set by the owner before changeRes; height 0 makes the
     * bitmap square.
     */
    public int height;
    public int width;
    private Bitmap frame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public FramesViewProcess(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Renders the given border; null removes it. */
    public void changeRes(FrameBorderRes res) {
        if (frame != null && !frame.isRecycled())
            frame.recycle();
        frame = null;
        // A width of 0 builds nothing, so the border stays empty until width is set and changeRes
        // is called again.
        if (res != null && width > 0) {
            int h = height > 0 ? height : width;
            if (res.getBorderType() == FrameBorderRes.BorderType.IMAGE) {
                Bitmap img = res.getLocalImageBitmap();
                if (img != null) {
                    frame = Bitmap.createBitmap(width, h, Bitmap.Config.ARGB_8888);
                    new Canvas(frame).drawBitmap(img, null, new Rect(0, 0, width, h), paint);
                    img.recycle();
                }
            } else if (res.getBorderType() == FrameBorderRes.BorderType.NINE) {
                frame = drawNine(res, width, h);
            }
        }
        invalidate();
    }

    /** The border layer (owned by this view), or null when there is none. */
    public Bitmap getBitmap() {
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stored bitmap is stretched to the view's current size, so it can be rendered at
        // output size and still fill a smaller view.
        if (frame != null && !frame.isRecycled())
            canvas.drawBitmap(frame, null, new Rect(0, 0, getWidth(), getHeight()), paint);
    }

    private Bitmap drawNine(FrameBorderRes res, int w, int h) {
        Bitmap lt = asset(res.getLeftTopCornerUri()), rt = asset(res.getRightTopCornerUri());
        Bitmap lb = asset(res.getLeftBottomCornerUri()), rb = asset(res.getRightBottomCornerUri());
        Bitmap l = asset(res.getLeftUri()), r = asset(res.getRightUri());
        Bitmap t = asset(res.getTopUri()), b = asset(res.getBottomUri());
        if (lt == null && rt == null && lb == null && rb == null && l == null && r == null && t == null && b == null)
            return null;
        // Pieces are sized for a 720-pixel width: at w = 1080, k = 1.5 and a 40 x 40 corner covers
        // 60 x 60.
        float k = w / 720f;
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(out);
        float ltW = size(lt, true, k), ltH = size(lt, false, k), rtW = size(rt, true, k), rtH = size(rt, false, k);
        float lbW = size(lb, true, k), lbH = size(lb, false, k), rbW = size(rb, true, k), rbH = size(rb, false, k);
        // Each edge fills the span between its two corners and is as thick as its own scaled
        // piece; a missing corner has size 0, so the edge runs to the border's end.
        tile(c, t, new RectF(ltW, 0, w - rtW, size(t, false, k)), k);
        tile(c, b, new RectF(lbW, h - size(b, false, k), w - rbW, h), k);
        tile(c, l, new RectF(0, ltH, size(l, true, k), h - lbH), k);
        tile(c, r, new RectF(w - size(r, true, k), rtH, w, h - rbH), k);
        // Corners are drawn after the edges so they cover the edge ends.
        place(c, lt, new RectF(0, 0, ltW, ltH));
        place(c, rt, new RectF(w - rtW, 0, w, rtH));
        place(c, lb, new RectF(0, h - lbH, lbW, h));
        place(c, rb, new RectF(w - rbW, h - rbH, w, h));
        return out;
    }

    private static float size(Bitmap bmp, boolean horizontal, float k) {
        return bmp == null ? 0 : (horizontal ? bmp.getWidth() : bmp.getHeight()) * k;
    }

    private void tile(Canvas c, Bitmap piece, RectF dst, float k) {
        if (piece == null)
            return;
        if (dst.width() > 0 && dst.height() > 0) {
            // REPEAT tiling with a local matrix that scales by k and then moves to dst's top left
            // starts the pattern at the strip's corner instead of the canvas origin.
            BitmapShader shader = new BitmapShader(piece, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            Matrix m = new Matrix();
            m.setScale(k, k);
            m.postTranslate(dst.left, dst.top);
            shader.setLocalMatrix(m);
            Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
            p.setShader(shader);
            c.drawRect(dst, p);
        }
        // Each piece is recycled once used, even when its strip is empty, so drawNine frees every
        // bitmap it decoded.
        piece.recycle();
    }

    private void place(Canvas c, Bitmap piece, RectF dst) {
        if (piece == null)
            return;
        c.drawBitmap(piece, null, dst, paint);
        piece.recycle();
    }

    private Bitmap asset(String path) {
        if (path == null)
            return null;
        try (InputStream in = getContext().getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
