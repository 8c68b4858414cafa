/*
 * Builds the two-item bar from its layout and routes taps out through one listener. The
 * constructor inflates the layout into this frame and then binds each enum item to its view by id,
 * so mItems is filled before any click or setInSelectorStat call. The listener can be set at any
 * time, because each click reads it when it happens.
 */
package com.miribex.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.redniz.snapcamphoto.R;

/**
 * The collage editor's bottom bar: a Template item and a Sticker item, each an icon over a label.
 * A tap is reported to the listener; setInSelectorStat shows an item as selected or not.
 */
public class ViewTemplateBottomBar extends FrameLayout {
    /**
     * Indexed by TemplateBottomItem.ordinal(), so it has one slot per enum value; a new value must
     * also be bound in the constructor or its slot stays null.
     */
    private final View[] mItems = new View[TemplateBottomItem.values().length];
    private OnTemplateBottomBarItemClickListener mListener;

    public ViewTemplateBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_template_bottom_bar, this, true);
        setItem(R.id.template_bottom_template, TemplateBottomItem.Template);
        setItem(R.id.template_bottom_sticker, TemplateBottomItem.Sticker);
    }

    private void setItem(int id, final TemplateBottomItem item) {
        mItems[item.ordinal()] = findViewById(id);
        mItems[item.ordinal()].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that comes before any listener is set is dropped.
                if (mListener != null)
                    mListener.onTemplateBottomBarItemClick(item);
            }
        });
    }

    public void setOnTemplateBottomBarItemClickListener(OnTemplateBottomBarItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Changes only the given item; the other item keeps its state, so a caller that wants a single
     * active item deselects the other itself.
     */
    public void setInSelectorStat(TemplateBottomItem item, boolean isSelector) {
        mItems[item.ordinal()].setBackgroundResource(isSelector ? R.drawable.img_bottom_item_select
                : R.drawable.img_bottom_item_bg);
        mItems[item.ordinal()].setSelected(isSelector);
    }

    public static enum TemplateBottomItem { Template, Sticker }

    public static interface OnTemplateBottomBarItemClickListener {
        void onTemplateBottomBarItemClick(TemplateBottomItem item);
    }
}
