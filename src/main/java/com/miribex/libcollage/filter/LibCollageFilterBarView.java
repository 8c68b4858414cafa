package com.miribex.libcollage.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miribex.stylephotocollage.manager.resource.TplFilterManager;

import org.aurona.instafilter.GPUFilter;
import org.aurona.instafilter.resource.GPUFilterRes;
import org.aurona.lib.resource.WBRes;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter strip: a row of thumbnails, one per TplFilterManager filter, each the sample bitmap
 * with that filter applied. A tap marks the item and reports it (type = the filter type's name,
 * lutId 0: there are no lookup-table filters); the close button reports onFilterBarDisappear.
 */
public class LibCollageFilterBarView extends FrameLayout {
    private static final int SELECTED_COLOR = 0xFF3FA9F5;

    private final List<Bitmap> thumbs = new ArrayList<Bitmap>();
    private final List<LinearLayout> items = new ArrayList<LinearLayout>();
    private OnFilterBarViewListener listener;

    public LibCollageFilterBarView(Context context, Bitmap sample) {
        super(context);
        setBackgroundColor(0xFF222222);
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (60 * density);
        int pad = (int) (4 * density);
        Bitmap small = sample == null ? null : Bitmap.createScaledBitmap(sample, size, size * sample.getHeight() / sample.getWidth(), true);
        TplFilterManager manager = new TplFilterManager(context);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < manager.getCount(); i++) {
            final GPUFilterRes res = (GPUFilterRes) manager.getRes(i);
            final int pos = i;
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding(pad, pad, pad, pad);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (small != null) {
                Bitmap thumb = GPUFilter.filterForType(context, small, res.getFilterType());
                thumbs.add(thumb);
                image.setImageBitmap(thumb);
            }
            item.addView(image, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(context);
            name.setText(res.getName());
            name.setTextColor(Color.WHITE);
            name.setTextSize(11);
            item.addView(name);
            item.setOnClickListener(v -> select(res, pos));
            items.add(item);
            row.addView(item);
        }
        if (small != null && small != sample)
            small.recycle();
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        scroll.addView(row);
        LayoutParams scrollParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        scrollParams.rightMargin = size / 2;
        addView(scroll, scrollParams);
        TextView close = new TextView(context);
        close.setText("\u00D7");
        close.setTextColor(Color.WHITE);
        close.setTextSize(22);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> {
            if (listener != null)
                listener.onFilterBarDisappear();
        });
        addView(close, new LayoutParams(size / 2, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
    }

    private void select(WBRes res, int pos) {
        for (int i = 0; i < items.size(); i++)
            items.get(i).setBackgroundColor(i == pos ? SELECTED_COLOR : Color.TRANSPARENT);
        if (listener != null)
            listener.resourceFilterChanged(res, ((GPUFilterRes) res).getFilterType().name(), 0, pos);
    }

    public void setOnFilterBarViewListener(OnFilterBarViewListener listener) {
        this.listener = listener;
    }

    /** Drops the thumbnails (the sample belongs to the caller). */
    public void dispose() {
        removeAllViews();
        items.clear();
        for (Bitmap b : thumbs)
            b.recycle();
        thumbs.clear();
        listener = null;
    }

    public static interface OnFilterBarViewListener {
        void onFilterBarDisappear();

        void resourceFilterChanged(WBRes res, String type, int lutId, int pos);
    }
}
