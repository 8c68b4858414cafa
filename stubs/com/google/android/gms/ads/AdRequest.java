// Stand-in for the outside library com.google.android.gms.ads (AdMob; ads are a service that is not rebuilt):
// plain stand-in, an ad never loads.
package com.google.android.gms.ads;

public class AdRequest {
    /**
     * Error code reported by every load: no ad to show.
     */
    static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
