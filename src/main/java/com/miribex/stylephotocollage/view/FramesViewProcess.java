package com.miribex.stylephotocollage.view;

import java.util.List;
import java.util.Map;

public class FramesViewProcess extends android.view.View {
    public int height;
    public int width;
    public void changeRes(com.miribex.frame.resource.FrameBorderRes res) {  }
    public android.graphics.Bitmap getBitmap() { return null; }
    public FramesViewProcess(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
