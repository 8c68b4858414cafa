// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.bitmap.output.share;

import android.app.Activity;
import android.net.Uri;

/**
 * Shares an image to Instagram (com.instagram.android), or tells the user it is not installed.
 */
public class ShareToInstagram {
    /**
     * The flag (the library's square-picture hint) does not change the share here.
     */
    public static void shareImageFromUri(Activity activity, Uri uri, boolean flag) {
        ShareToApp.share(activity, "com.instagram.android", null, "Instagram", null, uri);
    }
}
