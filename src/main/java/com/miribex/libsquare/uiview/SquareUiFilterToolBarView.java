package com.miribex.libsquare.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A bar kept for its callers, which only release it. */
public class SquareUiFilterToolBarView extends FrameLayout {
    public SquareUiFilterToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void dispose() {
        removeAllViews();
    }
}
