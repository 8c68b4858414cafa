package com.miribex.libsquare.uiview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miribex.libsquare.manager.res.GradientRes;

import org.aurona.lib.resource.WBColorRes;
import org.aurona.lib.resource.WBImageRes;
import org.aurona.lib.resource.WBRes;

/** A scrolling row of resource items (colour, gradient, image or named item); one is marked selected. */
class ResStripView extends HorizontalScrollView {
    interface OnResClickListener {
        void onResClick(WBRes res, int pos);
    }

    private final LinearLayout row;
    private int selected;

    ResStripView(Context context, final WBRes[] items, boolean frames, int selectedPos, final OnResClickListener listener) {
        super(context);
        row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(context, 100)));
        int size = dp(context, 60);
        for (int i = 0; i < items.length; i++) {
            final int pos = i;
            FrameLayout cell = new FrameLayout(context);
            int pad = dp(context, 3);
            cell.setPadding(pad, pad, pad, pad);
            cell.addView(itemView(context, items[i], frames), new FrameLayout.LayoutParams(-1, -1));
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelected(pos);
                    listener.onResClick(items[pos], pos);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = pad;
            row.addView(cell, lp);
        }
        setSelected(selectedPos);
    }

    private static View itemView(Context context, WBRes res, boolean frames) {
        Drawable d = null;
        if (res instanceof WBColorRes) {
            GradientDrawable g = new GradientDrawable();
            g.setColor(frames ? Color.LTGRAY : ((WBColorRes) res).getColorValue());
            if (frames) {
                g.setStroke(dp(context, 6), ((WBColorRes) res).getColorValue());
            }
            d = g;
        } else if (res instanceof GradientRes) {
            d = ((GradientRes) res).getGradientDrawable();
        } else if (res instanceof WBImageRes) {
            Bitmap b = ((WBImageRes) res).getLocalImageBitmap();
            if (b != null) {
                d = new BitmapDrawable(context.getResources(), b);
            }
        }
        if (d != null) {
            View v = new View(context);
            v.setBackground(d);
            return v;
        }
        String name = res.getName() == null ? "" : res.getName();
        TextView text = button(context, name.replace("border_", ""), null);
        text.setBackground(new ColorDrawable(Color.DKGRAY));
        return text;
    }

    void setSelected(int pos) {
        selected = pos;
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).setBackgroundColor(i == selected ? 0xffff9900 : Color.TRANSPARENT);
        }
    }

    int getSelected() {
        return selected;
    }

    static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    static TextView button(Context context, String text, OnClickListener listener) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setTextColor(Color.WHITE);
        v.setGravity(Gravity.CENTER);
        v.setOnClickListener(listener);
        return v;
    }
}
