package org.aurona.instatextview.textview;

import java.util.List;
import java.util.Map;

public class InstaTextView extends android.widget.FrameLayout {
    public void addText() {  }
    public boolean backKey() { return false; }
    public com.miribex.instaboxsnap.snappic.widget.ISShowTextStickerView getShowTextView() { return null; }
    public static void setTfList(List<android.graphics.Typeface> tfList) {  }
    public InstaTextView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
