package com.miribex.instaboxsnap.sticker;

import java.util.List;
import java.util.Map;

public class BestStickerBarView extends android.widget.FrameLayout {
    public BestStickerBarView(android.content.Context context) { super(context); }
    public void dispose() {  }
    public void setOnStickerChooseListener(com.miribex.instaboxsnap.sticker.BestStickerBarView.OnStickerChooseListener listener) {  }
    public BestStickerBarView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public static interface OnStickerChooseListener  {
        void onStickerChoose(org.aurona.lib.resource.WBRes res);
        void onStickerClose();
    }
}
