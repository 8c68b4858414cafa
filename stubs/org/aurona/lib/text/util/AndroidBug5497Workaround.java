// Stand-in for the outside library org.aurona.lib.text (not served by any registry): small working replacement.
package org.aurona.lib.text.util;

import android.app.Activity;

/** Same workaround as org.aurona.instatextview.textview.AndroidBug5497Workaround. */
public class AndroidBug5497Workaround {
    public static void assistActivity(Activity activity) {
        org.aurona.instatextview.textview.AndroidBug5497Workaround.assistActivity(activity);
    }
}
