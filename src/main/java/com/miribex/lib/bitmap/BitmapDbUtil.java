package com.miribex.lib.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;

import org.aurona.lib.bitmap.BitmapUtil;

public class BitmapDbUtil {
    /** Decodes an asset file (same as BitmapUtil). */
    public static Bitmap getImageFromAssetsFile(Resources res, String assetPath) {
        return BitmapUtil.getImageFromAssetsFile(res, assetPath);
    }
}
