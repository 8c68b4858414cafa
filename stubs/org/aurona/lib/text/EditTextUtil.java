// Stand-in for the outside library org.aurona.lib.text (not served by any registry): small working replacement.
package org.aurona.lib.text;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.miribex.libsquare.widget.label.ISShowTextStickerView;

import org.aurona.instatextview.textview.TextEditor;

/**
 * Text editing over a collage: addText opens the shared text editor on the root; its done adds
 * the text as a sticker on the given text-and-sticker view.
 */
public class EditTextUtil {
    private final ISShowTextStickerView showTextView;
    private final TextEditor editor;
    private OnEditingListener listener;

    public EditTextUtil(FrameLayout root, ISShowTextStickerView showTextView) {
        this.showTextView = showTextView;
        editor = new TextEditor(root, showTextView, () -> {
            if (listener != null)
                listener.findshEditing();
        });
    }

    public void setOnEditingListener(OnEditingListener listener) {
        this.listener = listener;
    }

    public void addText() {
        if (editor.isOpen())
            return;
        editor.open();
        if (listener != null)
            listener.startEditing();
    }

    public ISShowTextStickerView getShowTextView() {
        return showTextView;
    }

    /** The text layer as a bitmap; null when its stickers are drawn by the linked canvas's owner. */
    public Bitmap getResultBitmap() {
        return showTextView.getResultBitmap();
    }

    public static interface OnEditingListener {
        void findshEditing();

        void startEditing();
    }
}
