package com.miribex.lib.bitmap;

import java.util.List;
import java.util.Map;

public class AsyncBitmapsCrop  {
    public static void AsyncBitmapCropExecute(android.content.Context context, List<android.net.Uri> uris, int cropSize, com.miribex.lib.bitmap.AsyncBitmapsCrop.OnBitmapCropListener listener) {  }
    public static interface OnBitmapCropListener  {
        void onBitmapCriopFaile();
        void onBitmapCropStart();
        void onBitmapCropSuccess(List<android.graphics.Bitmap> bitmaps);
    }
}
