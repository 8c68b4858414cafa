/*
 * Builds a strip with one inflated item per TplFilterManager filter, in manager order. It scales
 * the sample once to a small copy, runs each filter on that copy for the item's thumbnail, then
 * recycles the copy. thumbs holds the bitmaps this view owns and frees in dispose. items keeps the
 * rows in position order, so select can highlight by index.
 */
package com.miribex.libcollage.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miribex.stylephotocollage.manager.resource.TplFilterManager;
import com.redniz.snapcamphoto.R;

import org.aurona.instafilter.GPUFilter;
import org.aurona.instafilter.resource.GPUFilterRes;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.sysutillib.ScreenInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter strip: a row of thumbnails, one per TplFilterManager filter, each the sample bitmap
 * with that filter applied. A tap marks the item and reports it (type = the filter type's name,
 * lutId 0: there are no lookup-table filters); the close button reports onFilterBarDisappear.
 */
public class LibCollageFilterBarView extends FrameLayout {
    /**
     * Only bitmaps this view made; dispose recycles them.
     */
    private final List<Bitmap> thumbs = new ArrayList<Bitmap>();
    /**
     * Indexed by filter position, which select uses to highlight one row.
     */
    private final List<View> items = new ArrayList<View>();
    private OnFilterBarViewListener listener;

    public LibCollageFilterBarView(Context context, Bitmap sample) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_lib_collage_filter_bar, this, true);
        int size = ScreenInfoUtil.dip2px(context, 60);
        // Scaled to 60 dp wide with the aspect ratio kept in integer maths; for example, a 1200 x
        // 900 sample at 180 px gives 180 x 135.
        Bitmap small = sample == null ? null : Bitmap.createScaledBitmap(sample, size, size * sample.getHeight() / sample.getWidth(), true);
        TplFilterManager manager = new TplFilterManager(context);
        LinearLayout row = (LinearLayout) findViewById(R.id.lib_collage_filter_row);
        for (int i = 0; i < manager.getCount(); i++) {
            final GPUFilterRes res = (GPUFilterRes) manager.getRes(i);
            final int pos = i;
            View item = inflater.inflate(R.layout.lib_collage_filter_item, row, false);
            if (small != null) {
                // Every filter runs on the same small copy, so each thumbnail is its own bitmap,
                // added to thumbs.
                Bitmap thumb = GPUFilter.filterForType(context, small, res.getFilterType());
                thumbs.add(thumb);
                ((ImageView) item.findViewById(R.id.lib_collage_filter_image)).setImageBitmap(thumb);
            }
            ((TextView) item.findViewById(R.id.lib_collage_filter_name)).setText(res.getName());
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(res, pos);
                }
            });
            items.add(item);
            row.addView(item);
        }
        // createScaledBitmap can return the source itself when no scaling is needed, so the copy
        // is recycled only when it is a separate bitmap.
        if (small != null && small != sample)
            small.recycle();
        findViewById(R.id.lib_collage_filter_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onFilterBarDisappear();
            }
        });
    }

    /**
     * Highlights only the row at pos and clears the others, so exactly one item looks selected.
     */
    private void select(WBRes res, int pos) {
        for (int i = 0; i < items.size(); i++)
            items.get(i).setBackgroundResource(
                    i == pos ? R.color.lib_collage_filter_selected : android.R.color.transparent);
        if (listener != null)
            listener.resourceFilterChanged(res, ((GPUFilterRes) res).getFilterType().name(), 0, pos);
    }

    public void setOnFilterBarViewListener(OnFilterBarViewListener listener) {
        this.listener = listener;
    }

    /** Drops the thumbnails (the sample belongs to the caller). */
    public void dispose() {
        // Views are removed before the thumbnails are recycled, so no image view draws a recycled
        // bitmap.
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
