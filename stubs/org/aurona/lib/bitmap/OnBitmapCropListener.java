package org.aurona.lib.bitmap;

import java.util.List;
import java.util.Map;

public interface OnBitmapCropListener  {
    void onBitmapCropFinish(android.graphics.Bitmap result);
}
