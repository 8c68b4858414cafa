package com.miribex.stylephotocollage.widget.bg;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miribex.stylephotocollage.manager.resource.background.mg.ImageManager;
import com.redniz.snapcamphoto.R;

import java.util.ArrayList;
import java.util.List;

import org.aurona.lib.resource.WBColorRes;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.resource.widget.WBHorizontalListView;
import org.aurona.lib.resource.widget.WBScrollBarArrayAdapter;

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
    private final WBScrollBarArrayAdapter adapter;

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

        List<WBRes> items = new ArrayList<WBRes>();
        for (int color : COLORS) {
            WBColorRes res = new WBColorRes();
            res.setName("color_" + Integer.toHexString(color));
            res.setColorValue(color);
            items.add(res);
        }
        for (int[] colors : GRADIENTS) {
            GradientRes res = new GradientRes();
            res.setName("gradient_" + Integer.toHexString(colors[0]));
            res.setColors(colors);
            res.setOrientation(GradientDrawable.Orientation.TL_BR);
            items.add(res);
        }
        ImageManager images = new ImageManager(context, -1);
        for (int i = 0; i < images.getCount(); i++)
            items.add(images.getRes(i));
        adapter = new WBScrollBarArrayAdapter(context, items.toArray(new WBRes[0]));
        adapter.setImageBorderViewLayout(64, 56, 56);
        WBHorizontalListView list = new WBHorizontalListView(context, null);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, pos, id) -> {
            adapter.setSelectPosition(pos);
            WBRes res = (WBRes) adapter.getItem(pos);
            if (mListener != null)
                mListener.resourceChanged(res, res instanceof WBColorRes ? "color"
                        : res instanceof GradientRes ? "gradient" : "image");
        });
        root.addView(list, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(72)));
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

    /** Drops the listener and the items and frees the image icons. */
    public void dispose() {
        mListener = null;
        adapter.dispose();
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
