// Stand-in for the outside library org.aurona.instatextview (not served by any registry): small working replacement.
package org.aurona.instatextview.textview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The text editor shared by InstaTextView and EditTextUtil: an overlay on the host with an
 * EditText, a Done button (android.R.string.ok), a row of fonts (InstaTextView.setTfList) and a
 * row of colours. Done (or the keyboard's done action) turns non-empty text into a text sticker
 * on the target view and closes the overlay.
 */
public class TextEditor {
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, 0xFFE53935, 0xFFFFB300, 0xFFFDD835, 0xFF43A047,
            0xFF1E88E5, 0xFF8E24AA};

    private final FrameLayout host;
    private final ShowTextStickerView target;
    private final Runnable onClose;
    private View overlay;
    private EditText editText;
    private Typeface typeface = Typeface.DEFAULT;
    private int color = Color.WHITE;

    /** onClose (may be null) runs each time the editor closes. */
    public TextEditor(FrameLayout host, ShowTextStickerView target, Runnable onClose) {
        this.host = host;
        this.target = target;
        this.onClose = onClose;
    }

    public boolean isOpen() {
        return overlay != null;
    }

    public void open() {
        if (overlay != null)
            return;
        Context context = host.getContext();
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xCC000000);
        panel.setClickable(true);
        panel.setPadding(pad, pad, pad, pad);

        LinearLayout top = new LinearLayout(context);
        editText = new EditText(context);
        editText.setTextColor(color);
        editText.setTypeface(typeface);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            done();
            return true;
        });
        top.addView(editText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button doneButton = new Button(context);
        doneButton.setText(android.R.string.ok);
        doneButton.setOnClickListener(v -> done());
        top.addView(doneButton);
        panel.addView(top);

        LinearLayout fonts = row(panel);
        List<Typeface> tfList = InstaTextView.tfList;
        for (int i = 0; tfList != null && i < tfList.size(); i++) {
            final Typeface tf = tfList.get(i);
            TextView item = new TextView(context);
            item.setText("Abc");
            item.setTextColor(Color.WHITE);
            item.setTextSize(20);
            item.setTypeface(tf);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> {
                typeface = tf;
                editText.setTypeface(tf);
            });
            fonts.addView(item);
        }
        LinearLayout colors = row(panel);
        for (final int c : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(c);
            swatch.setOnClickListener(v -> {
                color = c;
                editText.setTextColor(c);
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(4 * pad, 4 * pad);
            lp.setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
            colors.addView(swatch, lp);
        }
        overlay = panel;
        host.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    private static LinearLayout row(LinearLayout panel) {
        HorizontalScrollView scroll = new HorizontalScrollView(panel.getContext());
        LinearLayout row = new LinearLayout(panel.getContext());
        scroll.addView(row);
        panel.addView(scroll);
        return row;
    }

    private void done() {
        String text = editText.getText().toString();
        if (text.trim().length() > 0)
            target.addText(text, typeface, color);
        close();
    }

    /** Closes the overlay without adding anything. */
    public void close() {
        if (overlay == null)
            return;
        InputMethodManager imm = (InputMethodManager) host.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        host.removeView(overlay);
        overlay = null;
        editText = null;
        if (onClose != null)
            onClose.run();
    }
}
