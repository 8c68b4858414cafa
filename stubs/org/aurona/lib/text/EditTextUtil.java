package org.aurona.lib.text;

import java.util.List;
import java.util.Map;

public class EditTextUtil  {
    public EditTextUtil(android.widget.FrameLayout root, com.miribex.libsquare.widget.label.ISShowTextStickerView showTextView) {  }
    public void addText() {  }
    public android.graphics.Bitmap getResultBitmap() { return null; }
    public com.miribex.libsquare.widget.label.ISShowTextStickerView getShowTextView() { return null; }
    public void setOnEditingListener(org.aurona.lib.text.EditTextUtil.OnEditingListener listener) {  }
    public static interface OnEditingListener  {
        void findshEditing();
        void startEditing();
    }
}
