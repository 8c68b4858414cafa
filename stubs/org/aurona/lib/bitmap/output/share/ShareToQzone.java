package org.aurona.lib.bitmap.output.share;

import java.util.List;
import java.util.Map;

public class ShareToQzone  {
    public static void shareImageFromUri(android.app.Activity activity, android.net.Uri uri) {  }
}
