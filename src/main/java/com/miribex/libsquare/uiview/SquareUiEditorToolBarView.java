/*
 * Gives each child of the layout's row a click handler that maps its position to one listener
 * method, in the order fill, square, left-right mirror, up-down mirror, turn left, turn right. The
 * listener is read when the tap happens, so it may be set after construction.
 */
package com.miribex.libsquare.uiview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.miribex.libsquare.R;

/** The edit bar: fill, square (fit), mirror left-right, mirror up-down, turn left, turn right. */
public class SquareUiEditorToolBarView extends FrameLayout {
    private OnSquareUiEditorToolBarViewListner listener;

    public SquareUiEditorToolBarView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_square_ui_editor_tool_bar, this, true);
        LinearLayout row = (LinearLayout) findViewById(R.id.square_editor_row);
        for (int i = 0; i < row.getChildCount(); i++) {
            // Copied into a final local so each anonymous listener keeps its own position.
            final int index = i;
            row.getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        click(index);
                    }
                }
            });
        }
    }

    private void click(int index) {
        // The mapping depends only on child order in the layout; a seventh or later child would
        // also report onRightClick through default.
        switch (index) {
            case 0: listener.onFillClick(); break;
            case 1: listener.onSquareClick(); break;
            case 2: listener.onHorizontalClick(); break;
            case 3: listener.onVerticalClick(); break;
            case 4: listener.onLeftClick(); break;
            default: listener.onRightClick(); break;
        }
    }

    public void setOnSquareUiEditorToolBarViewListner(OnSquareUiEditorToolBarViewListner listener) {
        this.listener = listener;
    }

    public static interface OnSquareUiEditorToolBarViewListner {
        void onFillClick();
        void onHorizontalClick();
        void onLeftClick();
        void onRightClick();
        void onSquareClick();
        void onVerticalClick();
    }
}
