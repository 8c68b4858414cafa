/*
 * Sticker resource that loads its image and icon either through the parent class or, when the
 * location type is CACHE, directly from an absolute file path. getLocalImageBitmap, getImageBitmap
 * and getIconBitmap each check the type and send CACHE files to getCacheBitmap, which decodes them
 * at full size.
 */
package com.miribex.stylephotocollage.widget.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.aurona.lib.bitmap.BitmapUtil;
import org.aurona.lib.resource.WBImageRes;
import org.aurona.lib.resource.WBRes;

public class StickerRes extends WBImageRes {
    @Override
    public Bitmap getLocalImageBitmap() {
        Bitmap srcBitmap = null;
        // With no location type there is nothing to load, so the result is null.
        if (imageType == null)
            return null;
        if (imageType == LocationType.CACHE) {
            srcBitmap = getCacheBitmap(context, getImageFileName(), 1);
        } else {
            return super.getLocalImageBitmap();
        }
        return srcBitmap;
    }


    /**
     * Decode image from cache
     *
     * @param context
     * @param fileName
     * @param sample
     * @return
     */
    private Bitmap getCacheBitmap(Context context, String fileName, int sample) {
        Bitmap image = null;
        // try-with-resources closes the stream even if decoding throws. A missing or unreadable
        // file raises an IOException, which is printed and leaves the result null.
        try (InputStream is = new FileInputStream(fileName)) {
            if (is != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 1 decodes every pixel, and ARGB_8888 keeps full colour with
                // alpha.
                options.inSampleSize = sample;
                options.inPurgeable = true;
                options.inInputShareable = true;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                image = BitmapFactory.decodeStream(is, null, options);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    @Override
    public void getImageBitmap(Context context, OnResImageLoadListener listener) {
        // A missing type reports a failure, and no branch below matches null, so the listener
        // hears nothing more.
        if (imageType == null) {
            if (listener != null)
                listener.onImageLoadFaile();
        }

        if (imageType == LocationType.RES) {
            if (listener != null) {
                // RES and ASSERT both read imageFileName through the asset loader.
                Bitmap bmp = BitmapUtil.getImageFromAssetsFile(this.getResources(),imageFileName);
                listener.onImageLoadFinish(bmp);
            }
        } else if (imageType == LocationType.ASSERT) {
            if (listener != null) {
                Bitmap bmp = BitmapUtil.getImageFromAssetsFile(this.getResources(),imageFileName);
                listener.onImageLoadFinish(bmp);
            }
        } else if (imageType == LocationType.CACHE) {
            // The decoded bitmap is passed on even when it is null, so listeners must handle a
            // null result in onImageLoadFinish.
            Bitmap srcBitmap = null;
            if (imageType == LocationType.CACHE) {
                srcBitmap = getCacheBitmap(context, getImageFileName(), 1);
            }
            if (listener != null) {
                listener.onImageLoadFinish(srcBitmap);
            }
        }
    }


    @Override
    public Bitmap getIconBitmap() {
        // An entry without an icon file name has no thumbnail. Cache paths are decoded from disk,
        // and other types fall back to the parent loader.
        if (getIconFileName() == null)
            return null;
        if (getIconType() == LocationType.CACHE) {
            return getCacheBitmap(context, getIconFileName(), 1);
        } else {
          return super.getIconBitmap();
        }
    }
}
