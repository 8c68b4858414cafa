// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.sysutillib;

import android.content.Context;

import org.aurona.lib.store.StoreUtil;

/** Same store as StoreUtil. */
public class PreferencesUtil {
    public static String get(Context context, String prefsName, String key) {
        return StoreUtil.get(context, prefsName, key);
    }

    public static void save(Context context, String prefsName, String key, String value) {
        StoreUtil.save(context, prefsName, key, value);
    }
}
