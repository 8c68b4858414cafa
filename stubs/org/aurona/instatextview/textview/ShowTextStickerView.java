package org.aurona.instatextview.textview;

import org.aurona.lib.sticker.core.Sticker;
import org.aurona.lib.sticker.util.StickerStateCallback;

public class ShowTextStickerView extends android.widget.FrameLayout implements StickerStateCallback {
    public ShowTextStickerView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public void editButtonClicked() { }
    public void noStickerSelected() { }
    public void onDoubleClicked() { }
    public void onImageDown(Sticker sticker) { }
    public void stickerSelected(Sticker sticker) { }
}
