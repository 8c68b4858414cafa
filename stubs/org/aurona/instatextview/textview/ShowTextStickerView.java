// Stand-in for the outside library org.aurona.instatextview (not served by any registry): small working replacement.
package org.aurona.instatextview.textview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.aurona.lib.sticker.core.Sticker;
import org.aurona.lib.sticker.drawonview.StickerCanvasView;
import org.aurona.lib.sticker.util.StickerStateCallback;

/**
 * The text-and-sticker layer. Stickers and text stickers go onto the linked StickerCanvasView
 * (the picture's own sticker layer, so they are part of its rendered result); without a link the
 * view makes its own canvas as a child. As the canvas's callback it deletes the selected sticker
 * when its delete handle is tapped.
 */
public class ShowTextStickerView extends FrameLayout implements StickerStateCallback {
    private StickerCanvasView canvasView;
    private boolean ownCanvas;

    public ShowTextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStickerCanvasView(StickerCanvasView view) {
        if (ownCanvas)
            removeView(canvasView);
        ownCanvas = false;
        canvasView = view;
    }

    private StickerCanvasView canvas() {
        if (canvasView == null) {
            canvasView = new StickerCanvasView(getContext(), null);
            canvasView.setStickerCallBack(this);
            addView(canvasView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ownCanvas = true;
        }
        return canvasView;
    }

    public int getStickerCount() {
        return canvasView == null ? 0 : canvasView.getStickersCount();
    }

    /** Adds a picture sticker a third of the canvas wide, in the canvas centre. */
    public void addSticker(Bitmap bitmap) {
        StickerCanvasView c = canvas();
        place(bitmap, c.getWidth() / 3f / bitmap.getWidth());
    }

    /** Adds the text, drawn in that typeface and colour, at its own size (at most 0.8 of the canvas width). */
    public void addText(String text, Typeface typeface, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setColor(color);
        paint.setTextSize(40 * getResources().getDisplayMetrics().density);
        String[] lines = text.split("\n");
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = Math.max(fm.descent - fm.ascent, paint.getTextSize());
        float width = 1;
        for (String line : lines)
            width = Math.max(width, paint.measureText(line));
        int pad = (int) (lineHeight / 4);
        Bitmap bmp = Bitmap.createBitmap((int) Math.ceil(width) + 2 * pad, (int) Math.ceil(lineHeight * lines.length) + 2 * pad,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        for (int i = 0; i < lines.length; i++)
            canvas.drawText(lines[i], pad, pad + i * lineHeight - fm.ascent, paint);
        StickerCanvasView c = canvas();
        place(bmp, Math.min(1f, c.getWidth() * 0.8f / bmp.getWidth()));
    }

    private void place(Bitmap bitmap, float scale) {
        StickerCanvasView c = canvas();
        if (c.getWidth() <= 0 || scale <= 0)
            scale = 1;
        Sticker sticker = new Sticker(c.getWidth());
        sticker.setBitmap(bitmap);
        Matrix scaleM = new Matrix();
        scaleM.postScale(scale, scale);
        Matrix panM = new Matrix();
        panM.postTranslate(Math.max(0, (c.getWidth() - bitmap.getWidth() * scale) / 2),
                Math.max(0, (c.getHeight() - bitmap.getHeight() * scale) / 2));
        c.addSticker(sticker, new Matrix(), panM, scaleM);
        c.cancelSelected();
    }

    /**
     * The layer as a bitmap at view size when this view holds its own canvas; null when the
     * stickers are on a linked canvas, whose owner renders them with the picture.
     */
    public Bitmap getResultBitmap() {
        return ownCanvas ? canvasView.getResultBitmap() : null;
    }

    public void editButtonClicked() {
        if (canvasView != null)
            canvasView.removeCurSelectedSticker();
    }

    public void noStickerSelected() {
    }

    public void onDoubleClicked() {
    }

    public void onImageDown(Sticker sticker) {
    }

    public void stickerSelected(Sticker sticker) {
    }
}
