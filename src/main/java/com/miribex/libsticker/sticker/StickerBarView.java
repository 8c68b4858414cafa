package com.miribex.libsticker.sticker;

import android.content.Context;
import android.util.AttributeSet;

import com.miribex.instaboxsnap.sticker.BestStickerBarView;

/**
 * The library's sticker bar: the same panel as BestStickerBarView.
 */
public class StickerBarView extends BestStickerBarView {
    public StickerBarView(Context context, AttributeSet attrs) {
        super(context);
    }
}
