package com.miribex.lib.bitmap;

import java.util.List;
import java.util.Map;

public class BitmapDbUtil  {
    public static android.graphics.Bitmap getImageFromAssetsFile(android.content.res.Resources res, String assetPath) { return null; }
}
