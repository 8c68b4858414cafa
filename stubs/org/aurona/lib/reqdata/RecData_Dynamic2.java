// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
// The recommendation server is a service that is not rebuilt: nothing is loaded and nothing remote changes.
package org.aurona.lib.reqdata;

import android.content.Context;
import android.util.Log;

public class RecData_Dynamic2 {
    public static void loadRecData(String appName, Context context) {
        Log.d("RecData_Dynamic2", "no recommendation server: nothing loaded for " + appName);
    }
}
