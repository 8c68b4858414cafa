package com.miribex.libsquare.uiview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.FrameLayout;

import org.aurona.lib.resource.WBColorRes;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.resource.widget.WBHorizontalListView;
import org.aurona.lib.resource.widget.WBScrollBarArrayAdapter;

/**
 * The frame list: shadow, none, feather, overlay, then colour frames. The given position is
 * shown selected; a tap tells the listener. Named items show their word, colour frames a ring.
 */
public class SquareUiFrameToolBarView extends FrameLayout {
    private static final String[] NAMES = {"border_shadow", "ori", "border_feather", "border_overlay"};
    private static final int[] COLORS = {0xffffffff, 0xff000000, 0xffff6f91, 0xfff6c945, 0xff5ec8f2, 0xff8bc34a};
    private final WBScrollBarArrayAdapter adapter;
    private OnSquareUiFrameToolBarViewListener listener;

    public SquareUiFrameToolBarView(Context context, int selectedPos) {
        super(context);
        final WBRes[] items = new WBRes[NAMES.length + COLORS.length];
        for (int i = 0; i < items.length; i++) {
            if (i < NAMES.length) {
                final String word = NAMES[i].replace("border_", "");
                items[i] = new WBRes() {
                    @Override
                    public Bitmap getIconBitmap() {
                        return icon(word, Color.WHITE);
                    }
                };
                items[i].setName(NAMES[i]);
            } else {
                WBColorRes res = new WBColorRes() {
                    @Override
                    public Bitmap getIconBitmap() {
                        return icon(null, getColorValue());
                    }
                };
                res.setColorValue(COLORS[i - NAMES.length]);
                res.setName("border_color_" + (i - NAMES.length));
                items[i] = res;
            }
            items[i].setContext(context);
        }
        setBackgroundColor(0xff222222);
        adapter = new WBScrollBarArrayAdapter(context, items);
        adapter.setSelectPosition(selectedPos);
        WBHorizontalListView list = new WBHorizontalListView(context, null);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, pos, id) -> {
            adapter.setSelectPosition(pos);
            if (listener != null) {
                listener.onFrameClick(items[pos], pos);
            }
        });
        addView(list);
    }

    /** A new grey icon with the word in white, or without a word a ring of the colour. */
    private static Bitmap icon(String word, int color) {
        Bitmap icon = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        canvas.drawColor(word == null ? Color.LTGRAY : Color.DKGRAY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        if (word == null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(20);
            canvas.drawRect(10, 10, 86, 86, paint);
        } else {
            paint.setTextSize(20);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(word, 48, 55, paint);
        }
        return icon;
    }

    public void dispose() {
        listener = null;
        adapter.dispose();
        removeAllViews();
    }

    public void setOnSquareUiFrameToolBarViewListener(OnSquareUiFrameToolBarViewListener listener) {
        this.listener = listener;
    }

    public static interface OnSquareUiFrameToolBarViewListener {
        void onFrameClick(WBRes res, int pos);
    }
}
