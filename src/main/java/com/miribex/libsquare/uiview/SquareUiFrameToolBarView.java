package com.miribex.libsquare.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.aurona.lib.resource.WBColorRes;
import org.aurona.lib.resource.WBRes;

/**
 * The frame list: shadow, none, feather, overlay, then colour frames. The given position is
 * shown selected; a tap tells the listener.
 */
public class SquareUiFrameToolBarView extends FrameLayout {
    private static final String[] NAMES = {"border_shadow", "ori", "border_feather", "border_overlay"};
    private static final int[] COLORS = {0xffffffff, 0xff000000, 0xffff6f91, 0xfff6c945, 0xff5ec8f2, 0xff8bc34a};
    private OnSquareUiFrameToolBarViewListener listener;

    public SquareUiFrameToolBarView(Context context, int selectedPos) {
        super(context);
        WBRes[] items = new WBRes[NAMES.length + COLORS.length];
        for (int i = 0; i < items.length; i++) {
            if (i < NAMES.length) {
                items[i] = new WBRes();
                items[i].setName(NAMES[i]);
            } else {
                WBColorRes res = new WBColorRes();
                res.setColorValue(COLORS[i - NAMES.length]);
                res.setName("border_color_" + (i - NAMES.length));
                items[i] = res;
            }
            items[i].setContext(context);
        }
        setBackgroundColor(0xff222222);
        addView(new ResStripView(context, items, true, selectedPos, new ResStripView.OnResClickListener() {
            @Override
            public void onResClick(WBRes res, int pos) {
                if (listener != null) {
                    listener.onFrameClick(res, pos);
                }
            }
        }));
    }

    public SquareUiFrameToolBarView(Context context, AttributeSet attrs) {
        this(context, 0);
    }

    public void dispose() {
        listener = null;
        removeAllViews();
    }

    public void setOnSquareUiFrameToolBarViewListener(OnSquareUiFrameToolBarViewListener listener) {
        this.listener = listener;
    }

    public static interface OnSquareUiFrameToolBarViewListener {
        void onFrameClick(WBRes res, int pos);
    }
}
