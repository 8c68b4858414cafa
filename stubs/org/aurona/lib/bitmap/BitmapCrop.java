package org.aurona.lib.bitmap;

import java.util.List;
import java.util.Map;

public class BitmapCrop  {
    public static android.graphics.Bitmap CropItemImage(android.content.Context context, android.net.Uri uri, int maxSize) { return null; }
    public static android.graphics.Bitmap cropCenterScaleBitmap(android.graphics.Bitmap src, int width, int height) { return null; }
}
