// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.bitmap.output.share;

import android.app.Activity;
import android.net.Uri;

/**
 * Shares an image to WeChat (com.tencent.mm): to a chat or to the Moments timeline.
 */
public class ShareToWeChat {
    private static final String WECHAT = "com.tencent.mm";

    public static void shareImageToMoment(Activity activity, Uri uri, String text) {
        ShareToApp.share(activity, WECHAT, "com.tencent.mm.ui.tools.ShareToTimeLineUI", "WeChat", text, uri);
    }

    public static void shareImageToWeChat(Activity activity, Uri uri, String text) {
        ShareToApp.share(activity, WECHAT, "com.tencent.mm.ui.tools.ShareImgUI", "WeChat", text, uri);
    }
}
