package org.aurona.lib.share;

import java.util.List;
import java.util.Map;

public class ShareOtherApp  {
    public static boolean isAppInstall(android.content.Context context, String packageName) { return false; }
    public static boolean isInstagramInstall(android.content.Context context) { return false; }
    public static void toOtherApp(android.app.Activity activity, android.graphics.Bitmap bitmap, String subject, String text) {  }
}
