package com.miribex.libsquare.view;

import java.util.List;
import java.util.Map;

public class SquareView extends android.widget.FrameLayout {
    public SquareView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public static interface OnGetResultBitmapListener  {
        void getResultBitmapSuccess(android.graphics.Bitmap bitmap);
    }
}
