package com.miribex.instaboxsnap.snappic.snap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Reports its size changes: a height that shrinks by more than a quarter means the keyboard
 * opened, a height that grows back means it closed.
 */
public class BestKeyboardLayout extends FrameLayout {
    private onSizeChangedListener listener;

    public BestKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListener(onSizeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null && oldh > 0 && h != oldh) {
            listener.onSizeChanged(oldh - h > oldh / 4, w, h, oldh);
        }
    }

    public static interface onSizeChangedListener {
        void onSizeChanged(boolean isShow, int w, int h, int oldh);
    }
}
