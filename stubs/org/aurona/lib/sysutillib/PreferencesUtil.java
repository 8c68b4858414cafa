package org.aurona.lib.sysutillib;

import java.util.List;
import java.util.Map;

public class PreferencesUtil  {
    public static String get(android.content.Context context, String prefsName, String key) { return null; }
    public static void save(android.content.Context context, String prefsName, String key, String value) {  }
}
