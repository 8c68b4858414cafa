// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

/**
 * Installed-app checks through the package manager, and sharing a text to other apps.
 */
public class ShareOtherApp {
    public static boolean isAppInstall(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstagramInstall(Context context) {
        return isAppInstall(context, "com.instagram.android");
    }

    /**
     * Opens the chooser with an ACTION_SEND of the subject and text; the stand-in shares text only,
     * so the bitmap is not attached.
     */
    public static void toOtherApp(Activity activity, Bitmap bitmap, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, subject));
    }
}
