package com.facebook.ads;

import java.util.List;
import java.util.Map;

public class AdView extends android.widget.FrameLayout implements com.facebook.ads.Ad {
    public AdView(android.content.Context context, String placementId, com.facebook.ads.AdSize adSize) { super(context); }
    public void destroy() {  }
    public void loadAd() {  }
    public void setAdListener(com.facebook.ads.AdListener listener) {  }
    public AdView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
