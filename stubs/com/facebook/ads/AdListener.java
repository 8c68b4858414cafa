package com.facebook.ads;

import java.util.List;
import java.util.Map;

public interface AdListener  {
    void onAdClicked(com.facebook.ads.Ad ad);
    void onAdLoaded(com.facebook.ads.Ad ad);
    void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error);
}
