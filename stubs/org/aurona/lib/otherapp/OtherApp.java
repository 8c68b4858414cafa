// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.otherapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.aurona.lib.share.ShareOtherApp;

/**
 * Opens another app, or its store page when it is not installed.
 */
public class OtherApp {
    /**
     * Starts the app's given activity when the app is installed; otherwise opens its market page,
     * or the web page of the store when nothing handles market links.
     */
    public static void openIntentOrInMarket(Context context, String packageName, String startActivityName) {
        Intent intent;
        if (ShareOtherApp.isAppInstall(context, packageName)) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setClassName(packageName, startActivityName);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
