package org.aurona.lib.bitmap;

import java.util.List;
import java.util.Map;

public class AsyncBitmapCropExecute  {
    public static void asyncBitmapCrop(android.content.Context context, android.net.Uri uri, int maxSize, org.aurona.lib.bitmap.OnBitmapCropListener listener) {  }
}
