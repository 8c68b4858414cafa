// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.bitmap.output.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares an image to whatever app the user picks in the system chooser.
 */
public class ShareToNoTagApp {
    public static void shareImageFromUri(Activity activity, Uri uri) {
        activity.startActivity(Intent.createChooser(ShareToApp.imageIntent(uri, null), "Share"));
    }
}
