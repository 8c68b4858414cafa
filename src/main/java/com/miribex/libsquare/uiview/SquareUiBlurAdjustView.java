package com.miribex.libsquare.uiview;

import java.util.List;
import java.util.Map;

public class SquareUiBlurAdjustView extends android.widget.FrameLayout {
    public SquareUiBlurAdjustView(android.content.Context context) { super(context); }
    public void setCurrentRatio(float ratio) {  }
    public void setOnSquareUiBlurAdjustViewListener(com.miribex.libsquare.uiview.SquareUiBlurAdjustView.OnSquareUiBlurAdjustViewListener listener) {  }
    public SquareUiBlurAdjustView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public static interface OnSquareUiBlurAdjustViewListener  {
        void blurRatioChange(float ratio);
        void onBlurClose();
    }
}
