package com.google.android.gms.ads;

import java.util.List;
import java.util.Map;

public class AdView extends android.widget.FrameLayout {
    public AdView(android.content.Context context) { super(context); }
    public void destroy() {  }
    public void loadAd(com.google.android.gms.ads.AdRequest request) {  }
    public void setAdListener(com.google.android.gms.ads.AdListener listener) {  }
    public void setAdSize(com.google.android.gms.ads.AdSize adSize) {  }
    public void setAdUnitId(String adUnitId) {  }
    public AdView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
