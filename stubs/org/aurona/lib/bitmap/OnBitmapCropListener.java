// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.bitmap;

import android.graphics.Bitmap;

public interface OnBitmapCropListener {
    /** The decoded bitmap, or null when the image could not be read. */
    void onBitmapCropFinish(Bitmap result);
}
