// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.sticker.util;

import org.aurona.lib.sticker.core.Sticker;

/** What a StickerCanvasView reports about touches on its stickers. */
public interface StickerStateCallback {
    /** The delete handle of the selected sticker was tapped. */
    void editButtonClicked();

    void noStickerSelected();

    void onDoubleClicked();

    void onImageDown(Sticker sticker);

    void stickerSelected(Sticker sticker);
}
