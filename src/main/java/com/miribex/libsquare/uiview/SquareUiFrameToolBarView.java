package com.miribex.libsquare.uiview;

import java.util.List;
import java.util.Map;

public class SquareUiFrameToolBarView extends android.widget.FrameLayout {
    public SquareUiFrameToolBarView(android.content.Context context, int selectedPos) { super(context); }
    public void dispose() {  }
    public void setOnSquareUiFrameToolBarViewListener(com.miribex.libsquare.uiview.SquareUiFrameToolBarView.OnSquareUiFrameToolBarViewListener listener) {  }
    public SquareUiFrameToolBarView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public static interface OnSquareUiFrameToolBarViewListener  {
        void onFrameClick(org.aurona.lib.resource.WBRes res, int pos);
    }
}
