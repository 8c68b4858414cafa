/*
 * Fills one horizontal list with colour, gradient and image background choices built in the
 * constructor, in that order, and reports taps to a single OnBgChangedListener. Colours and
 * gradient pairs come from array resources, and images come from an ImageManager over every set.
 * The back and more buttons and item taps report nothing until setBgOnClickListener is called, and
 * dispose drops the listener again.
 */
package com.miribex.stylephotocollage.widget.bg;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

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
public class ViewbgBar extends FrameLayout implements AdapterView.OnItemClickListener {
    private OnBgChangedListener mListener;
    private final WBScrollBarArrayAdapter adapter;

    public ViewbgBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_bg_bar, this, true);
        findViewById(R.id.bg_bar_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Callbacks may arrive before a listener is set or after dispose, so each one
                // checks for null.
                if (mListener != null)
                    mListener.backOnClick();
            }
        });
        findViewById(R.id.bg_bar_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.moreOnClick();
            }
        });

        List<WBRes> items = new ArrayList<WBRes>();
        TypedArray colors = getResources().obtainTypedArray(R.array.bg_bar_colors);
        for (int i = 0; i < colors.length(); i++) {
            int color = colors.getColor(i, 0);
            WBColorRes res = new WBColorRes();
            // The name is the colour's hex value, e.g. "color_ff000000" for opaque black.
            res.setName("color_" + Integer.toHexString(color));
            res.setColorValue(color);
            items.add(res);
        }
        colors.recycle();
        TypedArray gradients = getResources().obtainTypedArray(R.array.bg_bar_gradients);
        // The gradient array is read two entries at a time, each pair making one top-left to
        // bottom-right gradient: entries 0 and 1 make the first, 2 and 3 the second.
        for (int i = 0; i < gradients.length(); i += 2) {
            int[] pair = {gradients.getColor(i, 0), gradients.getColor(i + 1, 0)};
            GradientRes res = new GradientRes();
            res.setName("gradient_" + Integer.toHexString(pair[0]));
            res.setColors(pair);
            res.setOrientation(GradientDrawable.Orientation.TL_BR);
            items.add(res);
        }
        gradients.recycle();
        // -1 is outside the set codes, so the manager lists the images of every set.
        ImageManager images = new ImageManager(context, -1);
        for (int i = 0; i < images.getCount(); i++)
            items.add(images.getRes(i));
        adapter = new WBScrollBarArrayAdapter(context, items.toArray(new WBRes[0]));
        adapter.setImageBorderViewLayout(64, 56, 56);
        WBHorizontalListView list = (WBHorizontalListView) findViewById(R.id.bg_bar_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The tapped item is highlighted before the listener hears of it.
        adapter.setSelectPosition(pos);
        WBRes res = (WBRes) adapter.getItem(pos);
        // The type string follows the item's class: WBColorRes gives "color", GradientRes gives
        // "gradient", and anything else, here an ImageManager background, gives "image".
        if (mListener != null)
            mListener.resourceChanged(res, res instanceof WBColorRes ? "color"
                    : res instanceof GradientRes ? "gradient" : "image");
    }

    /** Drops the listener and the items and frees the image icons. */
    public void dispose() {
        mListener = null;
        adapter.dispose();
    }

    public void setBgOnClickListener(OnBgChangedListener listener) {
        // Replaces any earlier listener; only one is kept.
        mListener = listener;
    }

    public static interface OnBgChangedListener {
        void backOnClick();

        void moreOnClick();

        void resourceChanged(WBRes res, String type);
    }
}
