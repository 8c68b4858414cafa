// Stand-in for the outside library com.facebook.ads (Audience Network; ads are a service that is not rebuilt):
// plain stand-in, an ad never loads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

/**
 * Native ad that never loads: loadAd reports an error on the main thread and every ad field stays empty.
 */
public class NativeAd implements Ad {
    private AdListener listener;
    private boolean destroyed;

    public NativeAd(Context context, String placementId) {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    /**
     * No ad image ever exists, so the view is only cleared.
     */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        imageView.setImageDrawable(null);
    }

    public String getAdBody() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public Image getAdCoverImage() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdTitle() {
        return null;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onError(NativeAd.this, new AdError());
                }
            }
        });
    }

    /**
     * Nothing to click through to without an ad.
     */
    public void registerViewForInteraction(View view) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void unregisterView() {
    }

    public static class Image {
    }
}
