// Plain stand-in for the rating service of the outside library org.aurona.lib: a service, not rebuilt.
// It changes nothing remote; its dialog opens the store page.
package org.aurona.lib.rate;

import android.app.Activity;
import android.content.SharedPreferences;

import org.aurona.lib.feedback.Feedback;
import org.aurona.lib.rate.pop.AppRate;

/**
 * Counts home-screen visits and asks once for a rating when the count reaches RATE_AFTER. The feedback
 * helper is not needed by this stand-in: the rate dialog has no feedback button.
 */
public class RateAgent {
    private static final int RATE_AFTER = 5;

    public static void active2(Activity activity, Feedback feedback) {
        SharedPreferences sp = activity.getSharedPreferences("rate_agent", Activity.MODE_PRIVATE);
        int count = sp.getInt("launch_count", 0) + 1;
        sp.edit().putInt("launch_count", count).apply();
        // The count only grows, so the dialog comes exactly once.
        if (count == RATE_AFTER) {
            AppRate rate = new AppRate(activity);
            rate.setTitle(activity.getString(com.miribex.libsquare.R.string.rate_title));
            rate.setMessage(activity.getString(com.miribex.libsquare.R.string.rate_msg));
            rate.setBtOkText(activity.getString(com.miribex.libsquare.R.string.rate_ok));
            rate.setBtCandelText(activity.getString(com.miribex.libsquare.R.string.rate_dismiss));
            rate.showRate();
        }
    }
}
