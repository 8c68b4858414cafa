package com.miribex.libsquare.uiview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.aurona.lib.sysutillib.ScreenInfoUtil;

/** The edit bar: fill, square (fit), mirror left-right, mirror up-down, turn left, turn right. */
public class SquareUiEditorToolBarView extends FrameLayout {
    private static final String[] LABELS = {"Fill", "Square", "Mirror H", "Mirror V", "Left", "Right"};
    private OnSquareUiEditorToolBarViewListner listener;

    public SquareUiEditorToolBarView(Context context) {
        super(context);
        setBackgroundColor(0xff222222);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < LABELS.length; i++) {
            final int index = i;
            row.addView(button(context, LABELS[i], new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        click(index);
                    }
                }
            }), new LinearLayout.LayoutParams(0, -1, 1));
        }
        addView(row, new LayoutParams(-1, ScreenInfoUtil.dip2px(context, 100)));
    }

    /** A white centred word that calls the listener when tapped. */
    static TextView button(Context context, String text, OnClickListener listener) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setTextColor(Color.WHITE);
        v.setGravity(Gravity.CENTER);
        v.setOnClickListener(listener);
        return v;
    }

    private void click(int index) {
        switch (index) {
            case 0: listener.onFillClick(); break;
            case 1: listener.onSquareClick(); break;
            case 2: listener.onHorzontalClick(); break;
            case 3: listener.onVertialClick(); break;
            case 4: listener.onLeftClick(); break;
            default: listener.onRightClick(); break;
        }
    }

    public void setOnSquareUiEditorToolBarViewListner(OnSquareUiEditorToolBarViewListner listener) {
        this.listener = listener;
    }

    public static interface OnSquareUiEditorToolBarViewListner {
        void onFillClick();
        void onHorzontalClick();
        void onLeftClick();
        void onRightClick();
        void onSquareClick();
        void onVertialClick();
    }
}
