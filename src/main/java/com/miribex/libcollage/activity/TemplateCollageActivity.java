package com.miribex.libcollage.activity;

import java.util.List;
import java.util.Map;

public class TemplateCollageActivity extends com.miribex.stylephotocollage.activity.FullSizeScreenActivity {
    public TemplateCollageActivity() {  }
    protected boolean isBottomOperationViewShow;
    protected android.widget.RelativeLayout ly_sub_function;
    protected com.miribex.libsquare.widget.label.ISShowTextStickerView tlView;
    protected com.miribex.libcollage.widget.collage.ViewTemplateBottomBar viewTemplateBottomBar1;
    public com.miribex.libcollage.activity.TemplateCollageActivity.EnumAd getAdSetting() { return null; }
    public boolean isPadScreen() { return false; }
    public boolean loadAdView(android.widget.LinearLayout layout) { return false; }
    public void onShareClick(android.graphics.Bitmap result) {  }
    public void onStickerItemClicked() {  }
    public void resetBottomBar() {  }
    public static enum EnumAd { TopAD }
}
