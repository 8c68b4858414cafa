package com.facebook.ads;

import java.util.List;
import java.util.Map;

public class AdChoicesView extends android.widget.FrameLayout {
    public AdChoicesView(android.content.Context context, com.facebook.ads.NativeAd nativeAd) { super(context); }
    public AdChoicesView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
