// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
// The feedback server is a service that is not rebuilt: no replies are fetched; feedback goes by e-mail.
package org.aurona.lib.feedback;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

public class Feedback {
    private Activity activity;

    public Feedback(Activity activity) {
        this.activity = activity;
    }

    /**
     * Checks for unread replies to earlier feedback. Without the server there are none.
     */
    public void getMessage() {
        Log.d("Feedback", "no feedback server: no unread replies");
    }

    /**
     * Opens an e-mail app with a feedback subject naming this app.
     */
    public void startFeedback() {
        String appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, appName + " feedback");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No e-mail app found", Toast.LENGTH_SHORT).show();
        }
    }
}
