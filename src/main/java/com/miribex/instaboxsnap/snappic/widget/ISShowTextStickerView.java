package com.miribex.instaboxsnap.snappic.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The snap editor's text-and-sticker layer: the same as the libsquare one. */
public class ISShowTextStickerView extends com.miribex.libsquare.widget.label.ISShowTextStickerView {
    public ISShowTextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
