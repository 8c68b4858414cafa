package com.miribex.stylephotocollage.widget.bg;

import java.util.List;
import java.util.Map;

public class ViewbgBar extends android.widget.FrameLayout {
    public ViewbgBar(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public void dispose() {  }
    public void setBgOnClickListener(com.miribex.stylephotocollage.widget.bg.ViewbgBar.OnBgChangedListener listener) {  }
    public static interface OnBgChangedListener  {
        void backOnClick();
        void moreOnClick();
        void resourceChanged(org.aurona.lib.resource.WBRes res, String type);
    }
}
