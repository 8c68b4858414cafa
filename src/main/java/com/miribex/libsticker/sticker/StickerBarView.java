package com.miribex.libsticker.sticker;

import java.util.List;
import java.util.Map;

public class StickerBarView extends android.widget.FrameLayout {
    public void dispose() {  }
    public StickerBarView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
