package com.miribex.libsquare.uiview;

import java.util.List;
import java.util.Map;

public class SquareUiBackgroundToolBarView extends android.widget.FrameLayout {
    public SquareUiBackgroundToolBarView(android.content.Context context, int selectedPos) { super(context); }
    public void dispose() {  }
    public void setOnSquareUiBackgroundToolBarViewListener(com.miribex.libsquare.uiview.SquareUiBackgroundToolBarView.OnSquareUiBackgroundToolBarViewListener listener) {  }
    public SquareUiBackgroundToolBarView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public static interface OnSquareUiBackgroundToolBarViewListener  {
        void onBackgroundClick(org.aurona.lib.resource.WBRes res, int pos);
    }
}
