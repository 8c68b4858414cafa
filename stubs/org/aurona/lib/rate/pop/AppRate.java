// Plain stand-in for the rating service of the outside library org.aurona.lib: a service, not rebuilt.
// It changes nothing remote; its dialog opens the store page.
package org.aurona.lib.rate.pop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Rate-this-app dialog: OK opens this app's store page, the other button closes it.
 */
public class AppRate {
    private Activity activity;
    private String title;
    private String message;
    private String okText;
    private String cancelText;

    public AppRate(Activity activity) {
        this.activity = activity;
    }

    public void setBtCandelText(String text) {
        cancelText = text;
    }

    public void setBtOkText(String text) {
        okText = text;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void showRate() {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText != null ? okText : activity.getString(android.R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                openStorePage();
                            }
                        })
                .setNegativeButton(cancelText != null ? cancelText : activity.getString(android.R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .show();
    }

    private void openStorePage() {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
