package com.facebook.ads;

import java.util.List;
import java.util.Map;

public class NativeAd implements com.facebook.ads.Ad {
    public NativeAd(android.content.Context context, String placementId) {  }
    public void destroy() {  }
    public static void downloadAndDisplayImage(com.facebook.ads.NativeAd.Image image, android.widget.ImageView imageView) {  }
    public String getAdBody() { return null; }
    public String getAdCallToAction() { return null; }
    public com.facebook.ads.NativeAd.Image getAdCoverImage() { return null; }
    public com.facebook.ads.NativeAd.Image getAdIcon() { return null; }
    public String getAdSocialContext() { return null; }
    public String getAdTitle() { return null; }
    public void loadAd() {  }
    public void registerViewForInteraction(android.view.View view) {  }
    public void setAdListener(com.facebook.ads.AdListener listener) {  }
    public void unregisterView() {  }
    public static class Image  {
    }
}
