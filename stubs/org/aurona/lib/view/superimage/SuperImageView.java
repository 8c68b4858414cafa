// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.view.superimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A photo filling its cell (centre crop) inside a shape mask: an inner shape keeps the photo where
 * the mask is opaque, an outer shape where it is clear. When scrollable, dragging pans the photo
 * within its cropped margin. While touched it is tinted with the touching colour.
 */
public class SuperImageView extends View {
    private Bitmap image;
    private Bitmap shape;
    private boolean shapeOuter;
    private boolean scrollable;
    private boolean touching;
    private int touchingColor = Color.rgb(0, 200, 0);
    private OnSuperImageViewTouchedListener listener;
    /** Pan as a fraction (-0.5 .. 0.5) of the cropped-off margin; 0 is centred. */
    private float panX, panY;
    private float lastX, lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public SuperImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        invalidate();
    }

    public void setShapeImage(Bitmap shape, boolean isShapeOuter) {
        this.shape = shape;
        shapeOuter = isShapeOuter;
        invalidate();
    }

    public void setImageScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setTouchingColor(int color) {
        touchingColor = color;
        invalidate();
    }

    public void setTouchingState(boolean touching) {
        this.touching = touching;
        invalidate();
    }

    public void setViewTouchedListener(OnSuperImageViewTouchedListener listener) {
        this.listener = listener;
    }

    /** Draws the masked photo (without the touching tint) into rect of canvas. */
    public void drawForShapeImage(Canvas canvas, Rect rect) {
        drawShaped(canvas, rect, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawShaped(canvas, new Rect(0, 0, getWidth(), getHeight()), touching);
    }

    private static boolean usable(Bitmap b) {
        return b != null && !b.isRecycled();
    }

    /** The photo's centre-crop destination in rect, shifted by the pan. */
    private RectF imageRect(Rect rect) {
        float s = Math.max((float) rect.width() / image.getWidth(), (float) rect.height() / image.getHeight());
        float dw = image.getWidth() * s, dh = image.getHeight() * s;
        float left = rect.left + (rect.width() - dw) / 2f - panX * (dw - rect.width());
        float top = rect.top + (rect.height() - dh) / 2f - panY * (dh - rect.height());
        return new RectF(left, top, left + dw, top + dh);
    }

    private void drawShaped(Canvas canvas, Rect rect, boolean tint) {
        if (rect.width() <= 0 || rect.height() <= 0)
            return;
        int save = canvas.saveLayer(new RectF(rect), null);
        canvas.clipRect(rect);
        paint.setXfermode(null);
        paint.setColor(usable(image) ? Color.BLACK : 0x80ffffff);
        if (usable(image))
            canvas.drawBitmap(image, null, imageRect(rect), paint);
        else
            canvas.drawRect(rect, paint);
        paint.setColor(Color.BLACK);
        if (usable(shape)) {
            paint.setXfermode(new PorterDuffXfermode(shapeOuter ? PorterDuff.Mode.DST_OUT : PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(shape, null, rect, paint);
        }
        if (tint) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            paint.setColor((touchingColor & 0x00ffffff) | 0x60000000);
            canvas.drawRect(rect, paint);
        }
        paint.setXfermode(null);
        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                setTouchingState(true);
                if (listener != null)
                    listener.onTouching(true, this);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (scrollable && usable(image)) {
                    RectF r = imageRect(new Rect(0, 0, getWidth(), getHeight()));
                    float freeW = r.width() - getWidth(), freeH = r.height() - getHeight();
                    if (freeW > 0)
                        panX = clamp(panX - (event.getX() - lastX) / freeW);
                    if (freeH > 0)
                        panY = clamp(panY - (event.getY() - lastY) / freeH);
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null)
                    listener.onTouching(false, this);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private static float clamp(float v) {
        return Math.max(-0.5f, Math.min(0.5f, v));
    }
}
