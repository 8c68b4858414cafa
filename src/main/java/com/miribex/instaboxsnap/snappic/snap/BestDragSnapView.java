package com.miribex.instaboxsnap.snappic.snap;

import java.util.List;
import java.util.Map;

public class BestDragSnapView extends android.widget.FrameLayout {
    public void addSnapView(CharSequence text) {  }
    public void changeTextBgColor(int color) {  }
    public void changeTextColor(int color) {  }
    public boolean containsTextView(android.widget.TextView textView) { return false; }
    public boolean removeTextView(android.widget.TextView textView) { return false; }
    public void setOnSnapListener(com.miribex.instaboxsnap.snappic.snap.BestDragSnapView.OnSnapListener listener) {  }
    public BestDragSnapView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public static interface OnSnapListener  {
        void doubleTapSnap(android.widget.TextView textView);
        void longPressSnap();
    }
}
