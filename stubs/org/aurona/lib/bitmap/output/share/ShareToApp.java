package org.aurona.lib.bitmap.output.share;

import java.util.List;
import java.util.Map;

public class ShareToApp  {
    public static void shareImageFromUri(android.app.Activity activity, String packageName, String tag, String text, android.net.Uri uri) {  }
}
