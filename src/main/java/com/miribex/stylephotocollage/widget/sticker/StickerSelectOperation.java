package com.miribex.stylephotocollage.widget.sticker;

import java.util.List;
import java.util.Map;

public class StickerSelectOperation  {
    public StickerSelectOperation(android.content.Context context) {  }
    public StickerSelectOperation(android.content.Context context, int mode) {  }
    public com.miribex.stylephotocollage.widget.sticker.StickerManager getManagerByPage(int page, int mode) { return null; }
    public int getPageCount() { return 0; }
    public String getPageTitleByIndex(int index) { return null; }
}
