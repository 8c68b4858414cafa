package com.miribex.stylephotocollage.widget.collage;

import java.util.List;
import java.util.Map;

public class TemplateTopBar extends android.widget.FrameLayout {
    public void setOnTemplateTopBarListener(com.miribex.stylephotocollage.widget.collage.TemplateTopBar.OnTemplateTopBarListener listener) {  }
    public TemplateTopBar(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public static interface OnTemplateTopBarListener  {
        void onTopItemClick(com.miribex.stylephotocollage.widget.collage.TemplateTopBar.TemplateTopBarType itemId);
    }
    public static enum TemplateTopBarType { TOP_BACK, TOP_SHARE }
}
