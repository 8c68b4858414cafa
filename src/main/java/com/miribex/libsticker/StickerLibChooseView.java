package com.miribex.libsticker;

import java.util.List;
import java.util.Map;

public class StickerLibChooseView extends com.miribex.instaboxsnap.sticker.BestStickerBarView {
    public StickerLibChooseView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public void dispose() {  }
    public void setOnStickerChooseListener(com.miribex.libsticker.StickerLibChooseView.OnStickerChooseListener listener) {  }
    public static interface OnStickerChooseListener  {
        void onClose();
        void onStickerChoose(org.aurona.lib.resource.WBRes res);
    }
}
