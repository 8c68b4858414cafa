// Stand-in for the outside library com.google.android.gms.ads (AdMob; ads are a service that is not rebuilt):
// plain stand-in, an ad never loads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public AdListener() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
