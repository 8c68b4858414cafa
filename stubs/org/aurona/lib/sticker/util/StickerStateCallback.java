package org.aurona.lib.sticker.util;

import java.util.List;
import java.util.Map;

public interface StickerStateCallback  {
    void editButtonClicked();
    void noStickerSelected();
    void onDoubleClicked();
    void onImageDown(org.aurona.lib.sticker.core.Sticker sticker);
    void stickerSelected(org.aurona.lib.sticker.core.Sticker sticker);
}
