// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.bitmap.output.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import org.aurona.lib.share.ShareOtherApp;

/**
 * Shares an image to one app: an ACTION_SEND of the image Uri aimed at that app's package, or a
 * toast when the app is not installed.
 */
public class ShareToApp {
    /**
     * The tag is not used by this stand-in; a non-empty text goes along as EXTRA_TEXT.
     */
    public static void shareImageFromUri(Activity activity, String packageName, String tag, String text, Uri uri) {
        share(activity, packageName, null, packageName, text, uri);
    }

    /**
     * Starts the share in the given package (and activity class when not null); appName names the
     * app in the not-installed toast.
     */
    static void share(Activity activity, String packageName, String className, String appName, String text, Uri uri) {
        if (!ShareOtherApp.isAppInstall(activity, packageName)) {
            Toast.makeText(activity, appName + " is not installed", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = imageIntent(uri, text);
        intent.setPackage(packageName);
        if (className != null) {
            intent.setClassName(packageName, className);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, appName + " is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    static Intent imageIntent(Uri uri, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (text != null && text.length() > 0) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
