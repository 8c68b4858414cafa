// Stand-in for the outside library com.google.android.gms.ads (AdMob; ads are a service that is not rebuilt):
// plain stand-in, an ad never loads.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize LARGE_BANNER = new AdSize();

    private AdSize() {
    }
}
