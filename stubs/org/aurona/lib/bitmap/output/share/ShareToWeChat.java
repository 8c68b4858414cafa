package org.aurona.lib.bitmap.output.share;

import java.util.List;
import java.util.Map;

public class ShareToWeChat  {
    public static void shareImageToMoment(android.app.Activity activity, android.net.Uri uri, String text) {  }
    public static void shareImageToWeChat(android.app.Activity activity, android.net.Uri uri, String text) {  }
}
