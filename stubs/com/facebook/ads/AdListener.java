// Stand-in for the outside library com.facebook.ads (Audience Network; ads are a service that is not rebuilt):
// plain stand-in, an ad never loads.
package com.facebook.ads;

public interface AdListener {
    void onAdClicked(Ad ad);

    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);
}
