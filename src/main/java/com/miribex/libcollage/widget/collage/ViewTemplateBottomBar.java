package com.miribex.libcollage.widget.collage;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.redniz.snapcamphoto.R;

import org.aurona.lib.sysutillib.ScreenInfoUtil;

/**
 * The collage editor's bottom bar: a Template item and a Sticker item, each an icon over a label.
 * A tap is reported to the listener; setInSelectorStat shows an item as selected or not.
 */
public class ViewTemplateBottomBar extends FrameLayout {
    private final FrameLayout[] mItems = new FrameLayout[TemplateBottomItem.values().length];
    private OnTemplateBottomBarItemClickListener mListener;

    public ViewTemplateBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getResources().getColor(R.color.bar_bg));
        LinearLayout row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addItem(row, TemplateBottomItem.Template, R.drawable.ic_template, R.string.l_template);
        addItem(row, TemplateBottomItem.Sticker, R.drawable.ic_sticker, R.string.l_sticker);
    }

    private void addItem(LinearLayout row, final TemplateBottomItem item, int icon, int label) {
        Context context = getContext();
        FrameLayout ly = new FrameLayout(context);
        ly.setBackgroundResource(R.drawable.img_bottom_item_bg);
        ImageView img = new ImageView(context);
        img.setImageResource(icon);
        int size = ScreenInfoUtil.dip2px(context, 24);
        LayoutParams lp = new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = ScreenInfoUtil.dip2px(context, 4);
        ly.addView(img, lp);
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextSize(11);
        text.setTextColor(Color.WHITE);
        ly.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        ly.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onTemplateBottomBarItemClick(item);
            }
        });
        row.addView(ly, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mItems[item.ordinal()] = ly;
    }

    public void setOnTemplateBottomBarItemClickListener(OnTemplateBottomBarItemClickListener listener) {
        mListener = listener;
    }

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
