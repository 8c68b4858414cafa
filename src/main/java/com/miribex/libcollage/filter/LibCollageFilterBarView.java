package com.miribex.libcollage.filter;

import java.util.List;
import java.util.Map;

public class LibCollageFilterBarView extends android.widget.FrameLayout {
    public LibCollageFilterBarView(android.content.Context context, android.graphics.Bitmap sample) { super(context); }
    public void dispose() {  }
    public void setOnFilterBarViewListener(com.miribex.libcollage.filter.LibCollageFilterBarView.OnFilterBarViewListener listener) {  }
    public LibCollageFilterBarView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public static interface OnFilterBarViewListener  {
        void onFilterBarDisappear();
        void resourceFilterChanged(org.aurona.lib.resource.WBRes res, String type, int lutId, int pos);
    }
}
