/*
 * Decodes a list of image uris off the main thread and delivers the outcome to one listener. The
 * start callback runs on the calling thread before any work. The result callbacks always arrive
 * through a main-looper Handler, and on success the listener receives the bitmaps that were
 * decoded.
 */
package com.miribex.lib.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.aurona.lib.bitmap.BitmapCrop;

import java.util.ArrayList;
import java.util.List;

public class AsyncBitmapsCrop {
    /**
     * Reports start at once, decodes every uri limited to cropSize on a background thread, then
     * reports the bitmaps (in uri order) or, when any of them cannot be read, failure, on the main
     * thread.
     */
    public static void AsyncBitmapCropExecute(final Context context, final List<Uri> uris, final int cropSize,
                                              final OnBitmapCropListener listener) {
        if (listener != null)
            listener.onBitmapCropStart();
        // Built on the main looper whatever thread calls this, so the results are posted to the
        // main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Bitmap> bitmaps = new ArrayList<>();
                // A null or empty list counts as failure, so the listener gets onBitmapCropFail,
                // not an empty success.
                boolean ok = uris != null && !uris.isEmpty();
                // Stops at the first uri that yields no bitmap; the later ones are never decoded.
                for (int i = 0; ok && i < uris.size(); i++) {
                    Bitmap bmp = BitmapCrop.CropItemImage(context, uris.get(i), cropSize);
                    if (bmp == null)
                        ok = false;
                    else
                        bitmaps.add(bmp);
                }
                // On failure the bitmaps decoded so far are recycled, since the listener receives
                // none of them.
                if (!ok) {
                    for (Bitmap b : bitmaps)
                        b.recycle();
                }
                // A final copy of ok, because the posted Runnable can only capture final locals.
                final boolean success = ok;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null)
                            return;
                        if (success)
                            listener.onBitmapCropSuccess(bitmaps);
                        else
                            listener.onBitmapCropFail();
                    }
                });
            }
        }).start();
    }

    public static interface OnBitmapCropListener {
        void onBitmapCropFail();

        void onBitmapCropStart();

        void onBitmapCropSuccess(List<Bitmap> bitmaps);
    }
}
