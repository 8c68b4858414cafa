package org.aurona.lib.bitmap;

import java.util.List;
import java.util.Map;

public class BitmapUtil  {
    public static android.graphics.Bitmap getImageFromAssetsFile(android.content.res.Resources res, String assetPath) { return null; }
    public static android.graphics.Bitmap sampeZoomFromBitmap(android.graphics.Bitmap src, int maxSize) { return null; }
}
