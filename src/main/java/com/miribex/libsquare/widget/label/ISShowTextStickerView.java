package com.miribex.libsquare.widget.label;

import android.content.Context;
import android.util.AttributeSet;

import org.aurona.instatextview.textview.ShowTextStickerView;

/**
 * The app's text-and-sticker layer: setStickerCanvasView, addSticker(Bitmap), getStickerCount and
 * the text stickers all come from ShowTextStickerView.
 */
public class ISShowTextStickerView extends ShowTextStickerView {
    public ISShowTextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
