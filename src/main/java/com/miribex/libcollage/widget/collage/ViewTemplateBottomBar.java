package com.miribex.libcollage.widget.collage;

import java.util.List;
import java.util.Map;

public class ViewTemplateBottomBar extends android.widget.FrameLayout {
    public void setInSelectorStat(com.miribex.libcollage.widget.collage.ViewTemplateBottomBar.TemplateBottomItem item, boolean isSelector) {  }
    public ViewTemplateBottomBar(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public static enum TemplateBottomItem { Sticker }
}
