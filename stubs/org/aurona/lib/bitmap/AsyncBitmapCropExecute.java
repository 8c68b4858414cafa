// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class AsyncBitmapCropExecute {
    /** Decodes uri limited to maxSize on a background thread; the listener is called on the main thread. */
    public static void asyncBitmapCrop(final Context context, final Uri uri, final int maxSize,
                                       final OnBitmapCropListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bmp = BitmapCrop.CropItemImage(context, uri, maxSize);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null)
                            listener.onBitmapCropFinish(bmp);
                    }
                });
            }
        }).start();
    }
}
