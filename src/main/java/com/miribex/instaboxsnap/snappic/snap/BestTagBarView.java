package com.miribex.instaboxsnap.snappic.snap;

import java.util.List;
import java.util.Map;

public class BestTagBarView extends android.widget.FrameLayout {
    public BestTagBarView(android.content.Context context, android.widget.EditText editText, android.view.inputmethod.InputMethodManager imm) { super(context); }
    public void dispose() {  }
    public void initBegin() {  }
    public void resetLayoutParam(int w, int h, int oldh) {  }
    public void setOnTagNewListenerListener(com.miribex.instaboxsnap.snappic.snap.BestTagBarView.OnTagNewListener listener) {  }
    public BestTagBarView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public static interface OnTagNewListener  {
        void onTagNewBarDoneClicked();
        void onTagNewBarKeyboardClicked();
    }
}
