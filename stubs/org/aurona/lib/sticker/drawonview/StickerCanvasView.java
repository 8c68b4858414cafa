package org.aurona.lib.sticker.drawonview;

import java.util.List;
import java.util.Map;

public class StickerCanvasView extends android.view.View {
    public void addSticker(org.aurona.lib.sticker.core.Sticker sticker, android.graphics.Matrix rotate, android.graphics.Matrix pan, android.graphics.Matrix scale) {  }
    public void cancelSelected() {  }
    public android.graphics.Bitmap getResultBitmap() { return null; }
    public void onShow() {  }
    public void removeCurSelectedSticker() {  }
    public void setStickerCallBack(org.aurona.lib.sticker.util.StickerStateCallback callback) {  }
    public void startRender() {  }
    public StickerCanvasView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
