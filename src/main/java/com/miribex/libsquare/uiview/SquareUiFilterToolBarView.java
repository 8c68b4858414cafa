package com.miribex.libsquare.uiview;

import java.util.List;
import java.util.Map;

public class SquareUiFilterToolBarView extends android.widget.FrameLayout {
    public void dispose() {  }
    public SquareUiFilterToolBarView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
