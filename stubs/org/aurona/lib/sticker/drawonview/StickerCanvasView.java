// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.sticker.drawonview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.aurona.lib.sticker.core.Sticker;
import org.aurona.lib.sticker.util.StickerStateCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A transparent layer that draws each sticker bitmap under its matrix. A touch selects the top
 * sticker under the finger; one finger moves it, two fingers scale and rotate it. The selected
 * sticker gets a frame and a delete handle at its top-right corner (tapping it reports
 * editButtonClicked; the callback removes the sticker). A touch on no sticker is not consumed.
 */
public class StickerCanvasView extends View {
    private static final int NONE = 0, DRAG = 1, ZOOM = 2;

    private final List<Sticker> stickers = new ArrayList<Sticker>();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private StickerStateCallback callback;
    private Sticker selected;
    private int mode = NONE;
    private int activePointerId;
    private float lastX, lastY, lastDist, lastAngle;
    private Sticker lastDownSticker;
    private long lastDownTime;

    public StickerCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        framePaint.setStrokeWidth(handleRadius / 6);
    }

    public void setStickerCallBack(StickerStateCallback callback) {
        this.callback = callback;
    }

    /** Drawing happens in onDraw: there is no render thread to start. */
    public void startRender() {
        invalidate();
    }

    public void onShow() {
        invalidate();
    }

    /** Places the sticker by scale, then rotation, then translation, on top of the others. */
    public void addSticker(Sticker sticker, Matrix rotate, Matrix pan, Matrix scale) {
        Matrix m = sticker.getMatrix();
        m.set(scale);
        m.postConcat(rotate);
        m.postConcat(pan);
        stickers.add(sticker);
        invalidate();
    }

    public int getStickersCount() {
        return stickers.size();
    }

    public Sticker getCurSelectedSticker() {
        return selected;
    }

    public void cancelSelected() {
        selected = null;
        mode = NONE;
        invalidate();
    }

    /** Takes the selected sticker off the layer (its bitmap is left to the caller). */
    public void removeCurSelectedSticker() {
        if (selected != null)
            stickers.remove(selected);
        cancelSelected();
    }

    /** All stickers, without the selection frame, in a new bitmap of the view's size. */
    public Bitmap getResultBitmap() {
        Bitmap result = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        drawStickers(new Canvas(result));
        return result;
    }

    private void drawStickers(Canvas canvas) {
        for (Sticker s : stickers) {
            if (s.getBitmap() != null && !s.getBitmap().isRecycled())
                canvas.drawBitmap(s.getBitmap(), s.getMatrix(), bitmapPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawStickers(canvas);
        if (selected == null)
            return;
        float[] c = selected.getCorners();
        Path path = new Path();
        path.moveTo(c[0], c[1]);
        for (int i = 2; i < 8; i += 2)
            path.lineTo(c[i], c[i + 1]);
        path.close();
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        canvas.drawPath(path, framePaint);
        framePaint.setStyle(Paint.Style.FILL);
        framePaint.setColor(0xFFE04040);
        canvas.drawCircle(c[2], c[3], handleRadius, framePaint);
        framePaint.setColor(Color.WHITE);
        float d = handleRadius / 2;
        canvas.drawLine(c[2] - d, c[3] - d, c[2] + d, c[3] + d, framePaint);
        canvas.drawLine(c[2] - d, c[3] + d, c[2] + d, c[3] - d, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onDown(e);
            case MotionEvent.ACTION_POINTER_DOWN:
                if (selected != null && e.getPointerCount() >= 2) {
                    mode = ZOOM;
                    lastDist = distance(e);
                    lastAngle = angle(e);
                    lastX = (e.getX(0) + e.getX(1)) / 2;
                    lastY = (e.getY(0) + e.getY(1)) / 2;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                onMove(e);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == ZOOM) {
                    int rest = e.getActionIndex() == 0 ? 1 : 0;
                    activePointerId = e.getPointerId(rest);
                    lastX = e.getX(rest);
                    lastY = e.getY(rest);
                    mode = DRAG;
                }
                return true;
            default:
                mode = NONE;
                return true;
        }
    }

    private boolean onDown(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        if (selected != null) {
            float[] c = selected.getCorners();
            if (Math.hypot(x - c[2], y - c[3]) <= handleRadius * 1.5f) {
                mode = NONE;
                if (callback != null)
                    callback.editButtonClicked();
                invalidate();
                return true;
            }
        }
        Sticker hit = null;
        for (int i = stickers.size() - 1; i >= 0 && hit == null; i--) {
            if (stickers.get(i).contains(x, y))
                hit = stickers.get(i);
        }
        if (hit == null) {
            if (selected != null) {
                cancelSelected();
                if (callback != null)
                    callback.noStickerSelected();
            }
            return false;
        }
        selected = hit;
        mode = DRAG;
        activePointerId = e.getPointerId(0);
        lastX = x;
        lastY = y;
        if (callback != null) {
            callback.onImageDown(hit);
            callback.stickerSelected(hit);
        }
        if (hit == lastDownSticker && e.getEventTime() - lastDownTime <= ViewConfiguration.getDoubleTapTimeout()) {
            lastDownSticker = null;
            if (callback != null)
                callback.onDoubleClicked();
        } else {
            lastDownSticker = hit;
            lastDownTime = e.getEventTime();
        }
        invalidate();
        return true;
    }

    private void onMove(MotionEvent e) {
        if (selected == null)
            return;
        Matrix m = selected.getMatrix();
        if (mode == DRAG) {
            int index = e.findPointerIndex(activePointerId);
            if (index < 0)
                return;
            m.postTranslate(e.getX(index) - lastX, e.getY(index) - lastY);
            lastX = e.getX(index);
            lastY = e.getY(index);
        } else if (mode == ZOOM && e.getPointerCount() >= 2) {
            float midX = (e.getX(0) + e.getX(1)) / 2, midY = (e.getY(0) + e.getY(1)) / 2;
            float dist = distance(e), angle = angle(e);
            m.postTranslate(midX - lastX, midY - lastY);
            if (lastDist > 0 && dist > 0)
                m.postScale(dist / lastDist, dist / lastDist, midX, midY);
            m.postRotate(angle - lastAngle, midX, midY);
            lastX = midX;
            lastY = midY;
            lastDist = dist;
            lastAngle = angle;
        }
        invalidate();
    }

    private static float distance(MotionEvent e) {
        return (float) Math.hypot(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0));
    }

    private static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }
}
