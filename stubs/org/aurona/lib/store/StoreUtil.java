package org.aurona.lib.store;

import java.util.List;
import java.util.Map;

public class StoreUtil  {
    public static String get(android.content.Context context, String storeName, String key) { return null; }
    public static void save(android.content.Context context, String storeName, String key, String value) {  }
}
