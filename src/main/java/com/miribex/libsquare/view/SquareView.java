/*
 * Renders one picture into a square, and can render the same scene again at export size. Setters
 * only change state and invalidate; onDraw and getSizeBitmap both call drawLayers, which reads
 * that shared state. picture() prefers the filtered bitmap, and the blur is always built from
 * picture(), so a new source or filter rebuilds the blur while blur is on. The view recycles the
 * filter, blur and border bitmaps but never the source.
 */
package com.miribex.libsquare.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.miribex.libsquare.R;

import org.aurona.instafilter.GPUFilter;
import org.aurona.instafilter.resource.GPUFilterRes;
import org.aurona.lib.filter.cpu.normal.FastBlurFilter;
import org.aurona.lib.filter.listener.OnFilterFinishedListener;
import org.aurona.lib.resource.WBImageRes;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.sticker.drawonview.StickerCanvasView;

/**
 * The square picture view. Layers, bottom to top: the background (a drawable, or the picture
 * itself blurred), the picture (fitted or filling, flipped and turned), the border effects and the
 * border, then the sticker canvas child. getSizeBitmap draws the same layers at any width.
 */
public class SquareView extends FrameLayout {
    /**
     * The blur works on a copy whose longer side is at most 200. A 1280 x 960 picture gives s =
     * 200 / 1280 = 0.15625 and a 200 x 150 copy, so the blur cost stays small whatever the picture
     * size.
     */
    private static final int BLUR_SIZE = 200;

    private Bitmap srcBitmap;
    private Bitmap filterBitmap;
    private Bitmap blurBitmap;
    private Bitmap borderBitmap;
    private Drawable bgDrawable;
    private boolean isBlur;
    private float blurRatio;
    private boolean fill;
    private boolean shadow;
    private boolean feather;
    private boolean overlap;
    /**
     * Accumulates flips and turns in the picture's own centred space; picMatrix applies it around
     * the picture's middle.
     */
    private final Matrix orient = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Filtering and export are posted here, so they run later on the main thread even when called
     * from it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final StickerCanvasView stickerCanvasView;
    private OnGetResultBitmapListener resultListener;

    public SquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout normally skips onDraw; without this only the sticker child would be
        // painted.
        setWillNotDraw(false);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_square, this, true);
        stickerCanvasView = (StickerCanvasView) findViewById(R.id.square_sticker_canvas);
        stickerCanvasView.startRender();
        stickerCanvasView.onShow();
    }

    public StickerCanvasView getStickerCanvasView() {
        return stickerCanvasView;
    }

    public void setOnGetResultBitmapListener(OnGetResultBitmapListener listener) {
        resultListener = listener;
    }

    /** The caller keeps ownership of the bitmap; a new picture drops the filter and the turns. */
    public void initSetPictureImageBitmap(Bitmap bitmap) {
        srcBitmap = bitmap;
        // The old filter came from the old picture, so it is freed, and the new picture shows
        // unfiltered and unturned.
        recycle(filterBitmap);
        filterBitmap = null;
        orient.reset();
        if (isBlur) {
            makeBlur();
        }
        invalidate();
    }

    private Bitmap picture() {
        return filterBitmap != null ? filterBitmap : srcBitmap;
    }

    /** Blurs the picture by ratio (0..1); an unchanged ratio is skipped unless forced. */
    public void setBlurBackground(float oldRatio, float newRatio, boolean force) {
        if (!force && isBlur && blurBitmap != null && oldRatio == newRatio) {
            return;
        }
        blurRatio = newRatio;
        isBlur = true;
        makeBlur();
        invalidate();
    }

    private void makeBlur() {
        recycle(blurBitmap);
        blurBitmap = null;
        Bitmap pic = picture();
        if (pic == null || pic.isRecycled()) {
            return;
        }
        // Math.min(1f, ...) keeps pictures already under 200 from being enlarged, and the
        // Math.max(1, ...) sizes keep a very thin picture from scaling to zero.
        float s = Math.min(1f, (float) BLUR_SIZE / Math.max(pic.getWidth(), pic.getHeight()));
        Bitmap small = Bitmap.createScaledBitmap(pic, Math.max(1, Math.round(pic.getWidth() * s)),
                Math.max(1, Math.round(pic.getHeight() * s)), true);
        // createScaledBitmap can hand back the source itself when the size is unchanged; copying
        // keeps a later recycle of blurBitmap from freeing the picture.
        if (small == pic) {
            small = pic.copy(Bitmap.Config.ARGB_8888, true);
        }
        // Ratio 0.5 gives round(12.5) = 13; ratio 0 gives radius 0, and the small copy is used
        // unblurred.
        int radius = Math.round(blurRatio * 25);
        Bitmap blurred = radius > 0 ? FastBlurFilter.blur(small, radius, true) : small;
        if (blurred == null) {
            blurred = small;
        } else if (blurred != small) {
            small.recycle();
        }
        blurBitmap = blurred;
    }

    public boolean getIsBlurBackground() {
        return isBlur;
    }

    /** Any drawable replaces the blurred background. */
    public void setSquareBackground(Drawable drawable, boolean force) {
        bgDrawable = drawable;
        isBlur = false;
        recycle(blurBitmap);
        blurBitmap = null;
        invalidate();
    }

    public void setPicFill() {
        fill = true;
        invalidate();
    }

    public void setPicToCenter() {
        fill = false;
        invalidate();
    }

    /** 180 mirrors left to right, any other value top to bottom, as the picture shows now. */
    public void reversal(float degrees) {
        if (degrees == 180) {
            // postScale acts after the turns already in orient, so the mirror follows the screen
            // axes as the picture is shown now.
            orient.postScale(-1, 1);
        } else {
            orient.postScale(1, -1);
        }
        invalidate();
    }

    public void rotation(float degrees) {
        // Turns about the picture's centre, because picMatrix moves that centre to the origin
        // first; a 90 degree turn swaps the sides that the fit is computed from.
        orient.postRotate(degrees);
        invalidate();
    }

    public void setShadow(boolean on) {
        shadow = on;
        invalidate();
    }

    public void setFeatherBitmap(boolean on) {
        feather = on;
        invalidate();
    }

    public void setOverlapping(boolean on) {
        overlap = on;
        invalidate();
    }

    /** An image resource is stretched over the picture; any other resource clears the border. */
    public void setBorder(WBRes res, Object extra) {
        clearBorder();
        if (res instanceof WBImageRes) {
            // This view takes the loaded bitmap as its own and recycles it on the next setBorder,
            // clearBorder or resetClear.
            borderBitmap = ((WBImageRes) res).getLocalImageBitmap();
        }
        invalidate();
    }

    public void clearBorder() {
        recycle(borderBitmap);
        borderBitmap = null;
        invalidate();
    }

    /** Filters the original picture on the main thread and then tells the listener. */
    public void setFilter(final WBRes res, final OnFilterFinishedListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap out = null;
                // A missing or recycled source, a non-filter resource or a null filter type leaves
                // out null, which removes any filter and shows the source.
                if (srcBitmap != null && !srcBitmap.isRecycled() && res instanceof GPUFilterRes
                        && ((GPUFilterRes) res).getFilterType() != null) {
                    out = GPUFilter.filterForType(getContext(), srcBitmap, ((GPUFilterRes) res).getFilterType());
                }
                if (filterBitmap != out) {
                    recycle(filterBitmap);
                }
                // A filter that returns the source unchanged is stored as no filter, so the source
                // is never recycled through filterBitmap.
                filterBitmap = out == srcBitmap ? null : out;
                if (isBlur) {
                    makeBlur();
                }
                invalidate();
                if (listener != null) {
                    listener.postFinished();
                }
            }
        });
    }

    /** Draws every layer into a bitmap maxWidth wide with this view's shape and hands it to the listener. */
    public void getSizeBitmap(final int maxWidth) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int w = maxWidth;
                // Height keeps the view's shape: a 1080 x 1080 view and maxWidth 1280 give 1280 x
                // 1280. Before layout, when width is 0, the output is square.
                int h = getWidth() > 0 ? Math.round((float) maxWidth * getHeight() / getWidth()) : maxWidth;
                Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(out);
                drawLayers(c, w, h);
                // The children over the picture (the sticker layer, tags and the like) are drawn in
                // their on-screen order at the new scale.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child == stickerCanvasView) {
                        Bitmap stickers = stickerCanvasView.getResultBitmap();
                        if (stickers != null) {
                            c.drawBitmap(stickers, null, new Rect(0, 0, w, h), paint);
                            stickers.recycle();
                        }
                    } else if (child.getVisibility() == VISIBLE && getWidth() > 0) {
                        int save = c.save();
                        // Scaling before translating scales the child's on-screen offset too: at
                        // 1280 over 1080, a child at left 100 lands at about 118.5.
                        c.scale((float) w / getWidth(), (float) h / getHeight());
                        c.translate(child.getLeft(), child.getTop());
                        child.draw(c);
                        c.restoreToCount(save);
                    }
                }
                if (resultListener != null) {
                    // The listener receives the new bitmap; the view keeps no reference to it.
                    resultListener.getResultBitmapSuccess(out);
                }
            }
        });
    }

    public void resetClear() {
        recycle(filterBitmap);
        recycle(blurBitmap);
        recycle(borderBitmap);
        filterBitmap = blurBitmap = borderBitmap = null;
        // The source is only dropped, not recycled, because its owner frees it.
        srcBitmap = null;
        bgDrawable = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawLayers(canvas, getWidth(), getHeight());
    }

    private void drawLayers(Canvas c, int w, int h) {
        c.drawColor(Color.WHITE);
        if (isBlur && blurBitmap != null) {
            // The blur fills the square with no turn applied, so it covers the area whatever the
            // picture's shape or orientation.
            c.drawBitmap(blurBitmap, picMatrix(blurBitmap, new Matrix(), w, h, true, 1f), paint);
        } else if (bgDrawable != null) {
            Rect old = bgDrawable.copyBounds();
            bgDrawable.setBounds(0, 0, w, h);
            bgDrawable.draw(c);
            bgDrawable.setBounds(old);
        }
        Bitmap pic = picture();
        if (pic == null || pic.isRecycled() || w <= 0 || h <= 0) {
            return;
        }
        if (overlap) {
            // Overlap first draws the picture filling the square as its own backdrop, behind the
            // smaller copy.
            c.drawBitmap(pic, picMatrix(pic, orient, w, h, true, 1f), paint);
        }
        // Overlap always fits the front copy, and shadow or overlap shrinks it to 85% to leave a
        // margin. A 1280 x 960 picture in a 1080 square fits at 1080 / 1280 = 0.84375; times 0.85
        // that is about 0.717, or about 918 x 689.
        Matrix m = picMatrix(pic, orient, w, h, fill && !overlap, shadow || overlap ? 0.85f : 1f);
        RectF rect = new RectF(0, 0, pic.getWidth(), pic.getHeight());
        m.mapRect(rect);
        // rect is clipped to the view, so a picture wholly outside gets no shadow, picture or
        // border.
        if (!rect.intersect(0, 0, w, h)) {
            return;
        }
        // Effects scale with the shorter side: shadow blur 3%, shadow offset and white margin 2%,
        // feather 10%.
        float edge = Math.min(rect.width(), rect.height());
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (shadow) {
            p.setColor(0x88000000);
            p.setMaskFilter(new BlurMaskFilter(edge * 0.03f, BlurMaskFilter.Blur.NORMAL));
            RectF sr = new RectF(rect);
            sr.offset(edge * 0.02f, edge * 0.02f);
            c.drawRect(sr, p);
        }
        if (overlap) {
            p.setColor(Color.WHITE);
            RectF or = new RectF(rect);
            or.inset(-edge * 0.02f, -edge * 0.02f);
            c.drawRect(or, p);
        }
        if (feather) {
            // The layer keeps the DST_OUT fade inside the picture's pixels, so the background
            // beneath is not cut away.
            int save = c.saveLayer(rect, null);
            c.drawBitmap(pic, m, paint);
            featherEdges(c, rect, edge * 0.1f);
            c.restoreToCount(save);
        } else {
            c.drawBitmap(pic, m, paint);
        }
        if (borderBitmap != null && !borderBitmap.isRecycled()) {
            c.drawBitmap(borderBitmap, null, rect, paint);
        }
    }

    /** Centres b turned by turn in a w x h area: fitted inside, or filling it, then scaled by k. */
    private static Matrix picMatrix(Bitmap b, Matrix turn, int w, int h, boolean fillArea, float k) {
        // The picture's rectangle is centred on the origin and passed through the turn to get the
        // turned bounds. For a 90 degree turn of 1280 x 960 these are 960 x 1280, so fitting a
        // 1080 square gives min(1.125, 0.84375).
        RectF r = new RectF(-b.getWidth() / 2f, -b.getHeight() / 2f, b.getWidth() / 2f, b.getHeight() / 2f);
        turn.mapRect(r);
        float sw = w / r.width();
        float sh = h / r.height();
        float s = (fillArea ? Math.max(sw, sh) : Math.min(sw, sh)) * k;
        Matrix m = new Matrix();
        m.setTranslate(-b.getWidth() / 2f, -b.getHeight() / 2f);
        m.postConcat(turn);
        m.postScale(s, s);
        m.postTranslate(w / 2f, h / 2f);
        return m;
    }

    /** Fades the picture out towards each side of rect over f pixels. */
    private static void featherEdges(Canvas c, RectF r, float f) {
        Paint p = new Paint();
        // DST_OUT removes destination alpha where the gradient is black, so each strip clears the
        // picture fully at the edge and not at all f pixels in; the corners are cleared by two
        // strips.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        p.setShader(new LinearGradient(r.left, 0, r.left + f, 0, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        c.drawRect(r.left, r.top, r.left + f, r.bottom, p);
        p.setShader(new LinearGradient(r.right, 0, r.right - f, 0, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        c.drawRect(r.right - f, r.top, r.right, r.bottom, p);
        p.setShader(new LinearGradient(0, r.top, 0, r.top + f, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        c.drawRect(r.left, r.top, r.right, r.top + f, p);
        p.setShader(new LinearGradient(0, r.bottom, 0, r.bottom - f, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        c.drawRect(r.left, r.bottom - f, r.right, r.bottom, p);
    }

    private static void recycle(Bitmap b) {
        if (b != null && !b.isRecycled()) {
            b.recycle();
        }
    }

    public static interface OnGetResultBitmapListener {
        void getResultBitmapSuccess(android.graphics.Bitmap bitmap);
    }
}
