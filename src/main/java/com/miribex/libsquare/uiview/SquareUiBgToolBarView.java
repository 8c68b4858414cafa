package com.miribex.libsquare.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A bar kept for its callers, which only release it. */
public class SquareUiBgToolBarView extends FrameLayout {
    public SquareUiBgToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void dispose() {
        removeAllViews();
    }
}
