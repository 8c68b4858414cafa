// Stand-in for the outside library com.facebook.ads (Audience Network; ads are a service that is not rebuilt):
// plain stand-in, an ad never loads.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
    public static final AdSize BANNER_HEIGHT_90 = new AdSize();

    private AdSize() {
    }
}
