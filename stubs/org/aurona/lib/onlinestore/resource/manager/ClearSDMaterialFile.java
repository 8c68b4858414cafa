package org.aurona.lib.onlinestore.resource.manager;

import java.util.List;
import java.util.Map;

public class ClearSDMaterialFile  {
    public static void clearFile(android.content.Context context) {  }
}
