// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.resource;

import android.content.Context;
import android.graphics.Bitmap;

/** A resource item that also has a full image (besides its icon) and a fit type. */
public class WBImageRes extends WBRes {
    protected String imageFileName;
    protected LocationType imageType;
    private FitType fitType;

    public WBImageRes() {
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageFileName(String fileName) {
        imageFileName = fileName;
    }

    public LocationType getImageType() {
        return imageType;
    }

    public void setImageType(LocationType type) {
        imageType = type;
    }

    public void setScaleType(FitType type) {
        fitType = type;
    }

    public FitType getScaleType() {
        return fitType;
    }

    public FitType getFitType() {
        return fitType;
    }

    /** Decodes the full image synchronously with the stored context; null when it cannot. */
    public Bitmap getLocalImageBitmap() {
        return loadBitmap(context, imageType, imageFileName, 0);
    }

    /** Loads the image (stored context first, else the given one) and reports the result. */
    public void getImageBitmap(Context context, OnResImageLoadListener listener) {
        Bitmap bmp = loadBitmap(this.context != null ? this.context : context, imageType, imageFileName, 0);
        if (listener == null)
            return;
        if (bmp == null)
            listener.onImageLoadFaile();
        else
            listener.onImageLoadFinish(bmp);
    }

    public static enum FitType { SCALE, TITLE }

    public static interface OnResImageLoadListener {
        void onImageLoadFaile();

        void onImageLoadFinish(Bitmap bmp);
    }
}
