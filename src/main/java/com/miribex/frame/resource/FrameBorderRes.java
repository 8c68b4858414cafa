package com.miribex.frame.resource;

import java.util.List;
import java.util.Map;

public class FrameBorderRes extends org.aurona.lib.resource.WBImageRes {
    public FrameBorderRes() {  }
    public com.miribex.frame.resource.FrameBorderRes.BackgroundType getBackgroundType() { return null; }
    public String getBgImageResName() { return null; }
    public android.graphics.drawable.GradientDrawable getGradientDrawable() { return null; }
    public void setBackgroundType(com.miribex.frame.resource.FrameBorderRes.BackgroundType type) {  }
    public void setBgAssetPath(String assetPath) {  }
    public void setBorderType(com.miribex.frame.resource.FrameBorderRes.BorderType type) {  }
    public void setBottomUri(String path) {  }
    public void setDefaultColor(int color) {  }
    public void setGradientColorArray(List<Integer> colors) {  }
    public void setLeftBottomCornorUri(String path) {  }
    public void setLeftTopCornorUri(String path) {  }
    public void setLeftUri(String path) {  }
    public void setOrientation(android.graphics.drawable.GradientDrawable.Orientation orientation) {  }
    public void setRightBottomCornorUri(String path) {  }
    public void setRightTopCornorUri(String path) {  }
    public void setRightUri(String path) {  }
    public void setTopUri(String path) {  }
    public static enum BackgroundType { BGIMAGE, GRADIENT, NORMAL }
    public static enum BorderType { IMAGE, NINE }
}
