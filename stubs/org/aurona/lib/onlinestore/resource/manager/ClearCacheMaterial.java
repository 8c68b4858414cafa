package org.aurona.lib.onlinestore.resource.manager;

import java.util.List;
import java.util.Map;

public class ClearCacheMaterial  {
    public static void clearCache(android.content.Context context) {  }
    public static boolean isFitTimeConditon(android.content.Context context) { return false; }
}
