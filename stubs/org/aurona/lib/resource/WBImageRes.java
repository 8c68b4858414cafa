package org.aurona.lib.resource;

import java.util.List;
import java.util.Map;

public class WBImageRes extends org.aurona.lib.resource.WBRes {
    public WBImageRes() {  }
    protected String imageFileName;
    protected org.aurona.lib.resource.WBRes.LocationType imageType;
    public org.aurona.lib.resource.WBImageRes.FitType getFitType() { return null; }
    public void getImageBitmap(android.content.Context context, org.aurona.lib.resource.WBImageRes.OnResImageLoadListener listener) {  }
    public String getImageFileName() { return null; }
    public org.aurona.lib.resource.WBRes.LocationType getImageType() { return null; }
    public android.graphics.Bitmap getLocalImageBitmap() { return null; }
    public org.aurona.lib.resource.WBImageRes.FitType getScaleType() { return null; }
    public void setImageFileName(String fileName) {  }
    public void setImageType(org.aurona.lib.resource.WBRes.LocationType type) {  }
    public void setScaleType(org.aurona.lib.resource.WBImageRes.FitType type) {  }
    public static enum FitType { SCALE, TITLE }
    public static interface OnResImageLoadListener  {
        void onImageLoadFaile();
        void onImageLoadFinish(android.graphics.Bitmap bmp);
    }
}
