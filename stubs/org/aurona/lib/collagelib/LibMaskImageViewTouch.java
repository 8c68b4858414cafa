package org.aurona.lib.collagelib;

import java.util.List;
import java.util.Map;

public class LibMaskImageViewTouch extends android.widget.ImageView {
    public LibMaskImageViewTouch(android.content.Context context) { super(context); }
    public void setFitToScreen(boolean fit) {  }
    public void setIndex(int index) {  }
    public LibMaskImageViewTouch(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
