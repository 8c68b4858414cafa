// Stand-in for the outside library com.facebook.ads (Audience Network; ads are a service that is not rebuilt):
// plain stand-in, an ad never loads.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Empty badge view; with no ad there is nothing to show in it.
 */
public class AdChoicesView extends FrameLayout {
    public AdChoicesView(Context context, NativeAd nativeAd) {
        super(context);
    }

}
