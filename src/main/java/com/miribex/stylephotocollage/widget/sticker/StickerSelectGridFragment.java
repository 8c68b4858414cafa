package com.miribex.stylephotocollage.widget.sticker;

import java.util.List;
import java.util.Map;

public class StickerSelectGridFragment extends android.support.v4.app.Fragment {
    public StickerSelectGridFragment() {  }
    public void clearBitmapMemory() {  }
    public void initData(int page, int mode) {  }
    public void setOnTemplateIconItemClickListener(com.miribex.stylephotocollage.widget.sticker.StickerSelectGridFragment.OnStickerIconItemClickListener listener) {  }
    public static interface OnStickerIconItemClickListener  {
    }
}
