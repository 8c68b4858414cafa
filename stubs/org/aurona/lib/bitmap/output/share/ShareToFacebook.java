// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.bitmap.output.share;

import android.app.Activity;
import android.net.Uri;

/**
 * Shares an image to Facebook (com.facebook.katana), or tells the user it is not installed.
 */
public class ShareToFacebook {
    public static void shareImageFromUri(Activity activity, Uri uri) {
        ShareToApp.share(activity, "com.facebook.katana", null, "Facebook", null, uri);
    }
}
