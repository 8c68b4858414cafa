package com.google.android.gms.ads;

import java.util.List;
import java.util.Map;

public class InterstitialAd  {
    public InterstitialAd(android.content.Context context) {  }
    public boolean isLoaded() { return false; }
    public void loadAd(com.google.android.gms.ads.AdRequest request) {  }
    public void setAdListener(com.google.android.gms.ads.AdListener listener) {  }
    public void setAdUnitId(String adUnitId) {  }
    public void show() {  }
}
