package com.miribex.libsquare.uiview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.FrameLayout;

import com.miribex.frame.manager.FrameBorderManager;
import com.miribex.frame.resource.FrameBorderRes;

import org.aurona.lib.resource.WBRes;
import org.aurona.lib.resource.widget.WBHorizontalListView;
import org.aurona.lib.resource.widget.WBScrollBarArrayAdapter;

/**
 * The frame list: shadow, none, feather, overlay, then the image borders of FrameBorderManager. The
 * given position is shown selected; a tap tells the listener. Named items show their word.
 */
public class SquareUiFrameToolBarView extends FrameLayout {
    private static final String[] NAMES = {"border_shadow", "ori", "border_feather", "border_overlay"};
    private final WBScrollBarArrayAdapter adapter;
    private OnSquareUiFrameToolBarViewListener listener;

    public SquareUiFrameToolBarView(Context context, int selectedPos) {
        super(context);
        // The manager's image set starts with its own "ori" entry, which the named "ori" above replaces.
        FrameBorderManager borders = new FrameBorderManager(context, FrameBorderRes.BorderType.IMAGE);
        final WBRes[] items = new WBRes[NAMES.length + borders.getCount() - 1];
        for (int i = 0; i < items.length; i++) {
            if (i < NAMES.length) {
                final String word = NAMES[i].replace("border_", "");
                items[i] = new WBRes() {
                    @Override
                    public Bitmap getIconBitmap() {
                        return icon(word);
                    }
                };
                items[i].setName(NAMES[i]);
            } else {
                items[i] = borders.getRes(i - NAMES.length + 1);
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

    /** A new grey icon with the word in white. */
    private static Bitmap icon(String word) {
        Bitmap icon = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(20);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(word, 48, 55, paint);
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
