package com.miribex.libsquare.activity;

import java.util.List;
import java.util.Map;

public class LibSquareActivity extends com.miribex.stylephotocollage.activity.FullSizeScreenActivity {
    public LibSquareActivity() {  }
    protected boolean isBottomOperationViewShow;
    protected android.widget.RelativeLayout rootLayout;
    protected com.miribex.libsquare.widget.label.ISShowTextStickerView stickerView;
    protected com.miribex.libsquare.activity.LibSquareActivity.EADEnum getAdSetting() { return null; }
    public void hideAD() {  }
    public void onBackImpl() {  }
    public void onShareImpl(android.graphics.Bitmap bmp) {  }
    public void onStickerItemClicked() {  }
    public void resetBarViewStats() {  }
    public static enum EADEnum { TOP }
}
