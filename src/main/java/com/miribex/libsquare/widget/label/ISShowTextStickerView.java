package com.miribex.libsquare.widget.label;

import java.util.List;
import java.util.Map;

public class ISShowTextStickerView extends org.aurona.instatextview.textview.ShowTextStickerView {
    public void addSticker(android.graphics.Bitmap bitmap) {  }
    public int getStickerCount() { return 0; }
    public void setStickerCanvasView(org.aurona.lib.sticker.drawonview.StickerCanvasView view) {  }
    public ISShowTextStickerView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
