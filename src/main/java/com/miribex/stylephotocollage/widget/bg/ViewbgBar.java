package com.miribex.stylephotocollage.widget.bg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miribex.stylephotocollage.manager.resource.background.mg.ImageManager;
import com.redniz.snapcamphoto.R;

import java.util.ArrayList;
import java.util.List;

import org.aurona.lib.resource.WBColorRes;
import org.aurona.lib.resource.WBRes;

/**
 * Background bar: back and "more" buttons over one strip of colours, gradients and the background
 * images of every set. A tap reports resourceChanged(res, type) with type "color", "gradient" or
 * "image" (res a WBColorRes, GradientRes or BgRes).
 */
public class ViewbgBar extends FrameLayout {
    private static final int[] COLORS = {0xffffffff, 0xff000000, 0xff9e9e9e, 0xfff44336, 0xffe91e63, 0xffff9800,
            0xffffeb3b, 0xff4caf50, 0xff009688, 0xff2196f3, 0xff3f51b5, 0xff9c27b0};
    private static final int[][] GRADIENTS = {{0xffff9a8b, 0xff6a82fb}, {0xfff6d365, 0xfffda085},
            {0xff84fab0, 0xff8fd3f4}, {0xffa18cd1, 0xfffbc2eb}, {0xff434343, 0xff000000}};
    private OnBgChangedListener mListener;
    private final LinearLayout strip;
    private final List<Bitmap> icons = new ArrayList<Bitmap>();
    private View selected;

    public ViewbgBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getResources().getColor(R.color.bar_bg));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        FrameLayout header = new FrameLayout(context);
        root.addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));
        header.addView(button(R.drawable.ic_back, R.string.l_back, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.backOnClick();
            }
        }), new LayoutParams(dp(56), LayoutParams.MATCH_PARENT, Gravity.LEFT));
        TextView title = new TextView(context);
        title.setText(R.string.l_bg);
        title.setTextColor(getResources().getColor(R.color.text_light));
        header.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        header.addView(button(R.drawable.ic_more, R.string.l_more, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.moreOnClick();
            }
        }), new LayoutParams(dp(56), LayoutParams.MATCH_PARENT, Gravity.RIGHT));

        HorizontalScrollView scroll = new HorizontalScrollView(context);
        strip = new LinearLayout(context);
        scroll.addView(strip);
        root.addView(scroll, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(72)));

        for (int color : COLORS) {
            WBColorRes res = new WBColorRes();
            res.setName("color_" + Integer.toHexString(color));
            res.setColorValue(color);
            addItem(res, "color", new ColorDrawable(color));
        }
        for (int[] colors : GRADIENTS) {
            GradientRes res = new GradientRes();
            res.setName("gradient_" + Integer.toHexString(colors[0]));
            res.setColors(colors);
            res.setOrientation(GradientDrawable.Orientation.TL_BR);
            addItem(res, "gradient", res.getGradientDrawable());
        }
        ImageManager images = new ImageManager(context, -1);
        for (int i = 0; i < images.getCount(); i++) {
            WBRes res = images.getRes(i);
            Bitmap icon = res.getIconBitmap();
            if (icon != null)
                icons.add(icon);
            addItem(res, "image", icon == null ? null : new BitmapDrawable(getResources(), icon));
        }
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private ImageView button(int icon, int label, OnClickListener click) {
        ImageView b = new ImageView(getContext());
        b.setImageResource(icon);
        b.setContentDescription(getResources().getString(label));
        b.setPadding(dp(12), dp(12), dp(12), dp(12));
        b.setOnClickListener(click);
        return b;
    }

    private void addItem(final WBRes res, final String type, Drawable icon) {
        ImageView item = new ImageView(getContext());
        item.setScaleType(ImageView.ScaleType.FIT_XY);
        item.setImageDrawable(icon);
        item.setContentDescription(res.getName());
        item.setPadding(dp(3), dp(3), dp(3), dp(3));
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected != null)
                    selected.setBackgroundColor(0);
                selected = v;
                v.setBackgroundColor(0xffffffff);
                if (mListener != null)
                    mListener.resourceChanged(res, type);
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(56), dp(56));
        lp.setMargins(dp(4), dp(8), dp(4), dp(8));
        strip.addView(item, lp);
    }

    /** Drops the listener and the items and frees the image icons. */
    public void dispose() {
        mListener = null;
        strip.removeAllViews();
        selected = null;
        for (Bitmap icon : icons) {
            if (!icon.isRecycled())
                icon.recycle();
        }
        icons.clear();
    }

    public void setBgOnClickListener(OnBgChangedListener listener) {
        mListener = listener;
    }

    public static interface OnBgChangedListener {
        void backOnClick();

        void moreOnClick();

        void resourceChanged(WBRes res, String type);
    }
}
