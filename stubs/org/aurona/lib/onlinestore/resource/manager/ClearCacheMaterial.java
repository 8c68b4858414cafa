// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.onlinestore.resource.manager;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * Empties the app's cache folder at most once per CLEAN_INTERVAL; the last clean time is kept in preferences.
 */
public class ClearCacheMaterial {
    private static final String PREFS = "clear_cache_material";
    private static final String KEY_LAST_CLEAN = "last_clean_time";
    private static final long CLEAN_INTERVAL = 7L * 24 * 60 * 60 * 1000;

    /**
     * Deletes everything inside the cache folder and stores the time.
     */
    public static void clearCache(Context context) {
        deleteChildren(context.getCacheDir());
        prefs(context).edit().putLong(KEY_LAST_CLEAN, System.currentTimeMillis()).apply();
    }

    /**
     * True when no clean is stored yet or the last one is CLEAN_INTERVAL or more ago.
     */
    public static boolean isFitTimeConditon(Context context) {
        long last = prefs(context).getLong(KEY_LAST_CLEAN, 0);
        return System.currentTimeMillis() - last >= CLEAN_INTERVAL;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static void deleteChildren(File dir) {
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteChildren(f);
            }
            f.delete();
        }
    }
}
