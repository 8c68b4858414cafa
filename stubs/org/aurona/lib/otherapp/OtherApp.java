package org.aurona.lib.otherapp;

import java.util.List;
import java.util.Map;

public class OtherApp  {
    public static void openIntentOrInMarket(android.content.Context context, String packageName, String startActivityName) {  }
}
