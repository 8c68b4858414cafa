package com.miribex.libsquare.uiview;

import java.util.List;
import java.util.Map;

public class SquareUiBgToolBarView extends android.widget.FrameLayout {
    public void dispose() {  }
    public SquareUiBgToolBarView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
