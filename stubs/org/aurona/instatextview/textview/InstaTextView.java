// Stand-in for the outside library org.aurona.instatextview (not served by any registry): small working replacement.
package org.aurona.instatextview.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.miribex.instaboxsnap.snappic.widget.ISShowTextStickerView;

import java.util.List;

/**
 * The text layer over the picture: holds the text-and-sticker view and opens the text editor
 * (TextEditor) over it.
 */
public class InstaTextView extends FrameLayout {
    static List<Typeface> tfList;

    private final ISShowTextStickerView showTextView;
    private final TextEditor editor;

    public InstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showTextView = new ISShowTextStickerView(context, null);
        addView(showTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editor = new TextEditor(this, showTextView, null);
    }

    /** The fonts the editor offers, in this order. */
    public static void setTfList(List<Typeface> list) {
        tfList = list;
    }

    public void addText() {
        editor.open();
    }

    /** Closes an open editor: true when there was one. */
    public boolean backKey() {
        if (!editor.isOpen())
            return false;
        editor.close();
        return true;
    }

    public ISShowTextStickerView getShowTextView() {
        return showTextView;
    }
}
