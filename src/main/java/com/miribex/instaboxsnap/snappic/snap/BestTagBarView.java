package com.miribex.instaboxsnap.snappic.snap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.redniz.snapcamphoto.R;

/**
 * The bar under the tag text field: a keyboard button (type the tag) and a done button (commit
 * it), both told to the OnTagNewListener. initBegin opens the keyboard once the bar is shown.
 */
public class BestTagBarView extends FrameLayout {
    private EditText editText;
    private InputMethodManager imm;
    private OnTagNewListener listener;

    public BestTagBarView(Context context, EditText editText, InputMethodManager imm) {
        super(context);
        this.editText = editText;
        this.imm = imm;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_best_tag_bar, this, true);
        findViewById(R.id.best_tag_bar_keyboard).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTagNewBarKeyboardClicked();
                }
            }
        });
        findViewById(R.id.best_tag_bar_done).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTagNewBarDoneClicked();
                }
            }
        });
    }

    /** Called once the bar is on screen: starts typing at once. */
    public void initBegin() {
        if (listener != null) {
            listener.onTagNewBarKeyboardClicked();
        }
    }

    /** Keeps the bar as wide as the layout and puts the text field right above it. */
    public void resetLayoutParam(int w, int h, int oldh) {
        if (getLayoutParams() != null) {
            getLayoutParams().width = w;
            setLayoutParams(getLayoutParams());
        }
        if (editText != null) {
            // The field sits centred in the layout; this moves it from there to above the bar.
            float shift = h - getHeight() - editText.getHeight() - (h - editText.getHeight()) / 2f;
            editText.setTranslationY(h < oldh ? shift : 0);
        }
    }

    public void dispose() {
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        listener = null;
        editText = null;
        imm = null;
    }

    public void setOnTagNewListenerListener(OnTagNewListener listener) {
        this.listener = listener;
    }

    public static interface OnTagNewListener {
        void onTagNewBarDoneClicked();
        void onTagNewBarKeyboardClicked();
    }
}
