package com.miribex.instaboxsnap.snappic.activity;

import java.util.List;
import java.util.Map;

public class SnapPicView extends com.miribex.libsquare.view.SquareView {
    public int backgroundColor;
    public void clearBorder() {  }
    public boolean getIsBlurBackground() { return false; }
    public void getSizeBitmap(int maxWidth) {  }
    public org.aurona.lib.sticker.drawonview.StickerCanvasView getStickerCanvasView() { return null; }
    public void initSetPictureImageBitmap(android.graphics.Bitmap bitmap) {  }
    public void resetClear() {  }
    public void reversal(float degrees) {  }
    public void rotation(float degrees) {  }
    public void setBlurBackground(float oldRatio, float newRatio, boolean force) {  }
    public void setBorder(org.aurona.lib.resource.WBRes res, Object extra) {  }
    public void setFeatherBitmap(boolean on) {  }
    public void setFilter(org.aurona.lib.resource.WBRes res, org.aurona.lib.filter.listener.OnFilterFinishedListener listener) {  }
    public void setOnGetResultBitmapListener(com.miribex.libsquare.view.SquareView.OnGetResultBitmapListener listener) {  }
    public void setOverlapping(boolean on) {  }
    public void setPicFill() {  }
    public void setPicToCenter() {  }
    public void setShadow(boolean on) {  }
    public void setSquareBackground(android.graphics.drawable.Drawable drawable, boolean force) {  }
    public SnapPicView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
