package com.miribex.instaboxsnap.snappic.snap;

import java.util.List;
import java.util.Map;

public class BestKeyboardLayout extends android.widget.FrameLayout {
    public void setOnSizeChangedListener(com.miribex.instaboxsnap.snappic.snap.BestKeyboardLayout.onSizeChangedListener listener) {  }
    public BestKeyboardLayout(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public static interface onSizeChangedListener  {
        void onBraydenChanged(boolean isShow, int w, int h, int oldh);
    }
}
