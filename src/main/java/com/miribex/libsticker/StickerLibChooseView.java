/*
 * Adapts the sticker bar panel to a listener of its own: the bar's choose and close callbacks are
 * forwarded to an OnStickerChooseListener, with the bar's onStickerClose reported as onClose.
 */
package com.miribex.libsticker;

import android.content.Context;
import android.util.AttributeSet;

import com.miribex.instaboxsnap.sticker.BestStickerBarView;

import org.aurona.lib.resource.WBRes;

/**
 * The sticker panel of the frame editor: BestStickerBarView with its own listener, whose onClose
 * is the panel's close.
 */
public class StickerLibChooseView extends BestStickerBarView {
    public StickerLibChooseView(Context context, AttributeSet attrs) {
        super(context);
    }

    public void setOnStickerChooseListener(final OnStickerChooseListener listener) {
        // The argument is the bar's own listener type, so this call resolves to the inherited
        // overload rather than recursing into this method.
        setOnStickerChooseListener(new BestStickerBarView.OnStickerChooseListener() {
            @Override
            public void onStickerChoose(WBRes res) {
                listener.onStickerChoose(res);
            }

            @Override
            public void onStickerClose() {
                listener.onClose();
            }
        });
    }

    public static interface OnStickerChooseListener {
        void onClose();

        void onStickerChoose(WBRes res);
    }
}
