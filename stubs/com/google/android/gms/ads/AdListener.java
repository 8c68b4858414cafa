package com.google.android.gms.ads;

import java.util.List;
import java.util.Map;

public abstract class AdListener  {
    public AdListener() {  }
    public void onAdClosed() {  }
    public void onAdFailedToLoad(int errorCode) {  }
    public void onAdLeftApplication() {  }
    public void onAdLoaded() {  }
    public void onAdOpened() {  }
}
