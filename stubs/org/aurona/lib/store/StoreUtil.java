// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.store;

import android.content.Context;

/** String values kept in the SharedPreferences file named storeName. */
public class StoreUtil {
    public static String get(Context context, String storeName, String key) {
        return context.getSharedPreferences(storeName, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void save(Context context, String storeName, String key, String value) {
        context.getSharedPreferences(storeName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
