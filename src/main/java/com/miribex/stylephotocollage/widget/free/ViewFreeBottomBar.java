/*
 * Builds a bottom tool bar of tappable rows for background, label, common, frame and sticker, each
 * reporting its FreeBottomItem to one listener. initView inflates the layout, wires the five row
 * views to their enum values and finds their icons, then sets a minimum width for the button row
 * from the screen width. Callers highlight a row with setInSelectorStat, which swaps that row's
 * background drawable. resetSelectorStat clears the background and icon selection of every row.
 * Highlight state lives only in the views; the class keeps no record of which item is selected.
 */
package com.miribex.stylephotocollage.widget.free;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.redniz.snapcamphoto.R;

import org.aurona.lib.sysutillib.ScreenInfoUtil;

public class ViewFreeBottomBar extends LinearLayout {

    private View ly_bg, ly_frame, ly_sticker, ly_common,ly_label;
    private ImageView img_common, img_bg, img_frame, img_sticker, img_label;

    /**
     * Filter has a value here but no row in this bar, so no click ever reports it and
     * setInSelectorStat does nothing for it.
     */
    public enum FreeBottomItem {
        Filter, Background, label, Frame, Sticker, Common
    }


    OnFreeBottomBarItemClickListener mListener;
    private int mNumOfItems = 5;
    public ViewFreeBottomBar(Context context) {
        super(context);
        initView();
    }

    public ViewFreeBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public interface OnFreeBottomBarItemClickListener {
        void OnFreeBottomBarItemClick(FreeBottomItem item);
    }

    /**
     * Changes only the row's background drawable, not the icon's selected state. Other rows are
     * left untouched, so several rows can be highlighted at once.
     */
    public void setInSelectorStat(FreeBottomItem itemId, boolean isSelector) {
        if (itemId == FreeBottomItem.Background) {
            if (isSelector) {
                ly_bg.setBackgroundResource(R.drawable.img_bottom_item_select);
            } else {
                ly_bg.setBackgroundResource(R.drawable.img_bottom_item_bg);
            }
        } else if (itemId == FreeBottomItem.label) {
            if (isSelector) {
                ly_label.setBackgroundResource(R.drawable.img_bottom_item_select);
            } else {
                ly_label.setBackgroundResource(R.drawable.img_bottom_item_bg);
            }
        } else if (itemId == FreeBottomItem.Frame) {
            if (isSelector) {
                ly_frame.setBackgroundResource(R.drawable.img_bottom_item_select);
            } else {
                ly_frame.setBackgroundResource(R.drawable.img_bottom_item_bg);
            }
        } else if (itemId == FreeBottomItem.Sticker) {
            if (isSelector) {
                ly_sticker.setBackgroundResource(R.drawable.img_bottom_item_select);
            } else {
                ly_sticker.setBackgroundResource(R.drawable.img_bottom_item_bg);
            }
        } else if (itemId == FreeBottomItem.Common) {
            if (isSelector) {
                ly_common.setBackgroundResource(R.drawable.img_bottom_item_select);
            } else {
                ly_common.setBackgroundResource(R.drawable.img_bottom_item_bg);
            }
        }
    }

    public void setOnFreeBottomBarItemClickListener(OnFreeBottomBarItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Resets both icon selection and background for all five rows, so it also undoes any highlight
     * set by setInSelectorStat.
     */
    public void resetSelectorStat() {
        img_bg.setSelected(false);
        img_label.setSelected(false);
        img_frame.setSelected(false);
        img_sticker.setSelected(false);
        img_common.setSelected(false);
        ly_bg.setBackgroundResource(R.drawable.img_bottom_item_bg);
        ly_label.setBackgroundResource(R.drawable.img_bottom_item_bg);
        ly_frame.setBackgroundResource(R.drawable.img_bottom_item_bg);
        ly_sticker.setBackgroundResource(R.drawable.img_bottom_item_bg);
        ly_common.setBackgroundResource(R.drawable.img_bottom_item_bg);
    }

    /**
     * Called from both constructors, so the views are wired whichever constructor is used.
     */
    protected void initView() {

        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_free_bottom_bar, this, true);

        ly_bg = findViewById(com.miribex.libsticker.R.id.ly_bg);
        // Each click listener reads mListener at tap time. A listener set after construction still
        // receives clicks, and taps made before one is set are dropped.
        ly_bg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.OnFreeBottomBarItemClick(FreeBottomItem.Background);
                }
            }
        });

        ly_label=findViewById(R.id.ly_label);
        ly_label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.OnFreeBottomBarItemClick(FreeBottomItem.label);
                }
            }
        });

        ly_common = findViewById(R.id.ly_common);
        ly_common.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.OnFreeBottomBarItemClick(FreeBottomItem.Common);
                }
            }
        });

        ly_frame = findViewById(R.id.ly_frame);
        ly_frame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.OnFreeBottomBarItemClick(FreeBottomItem.Frame);
                }
            }
        });

        ly_sticker = findViewById(R.id.ly_sticker);
        ly_sticker.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.OnFreeBottomBarItemClick(FreeBottomItem.Sticker);
                }
            }
        });

        img_bg = (ImageView) findViewById(R.id.img_bg);
        img_frame = (ImageView) findViewById(com.miribex.libsquare.R.id.img_frame);
        img_sticker = (ImageView) findViewById(com.miribex.libsquare.R.id.img_sticker);
        img_common = (ImageView) findViewById(R.id.img_common);
        img_label = (ImageView) findViewById(R.id.img_label);

        LinearLayout btnsFl = (LinearLayout) findViewById(R.id.bottom_button_fl);
        // Six enum values minus one gives 5 buttons of 56 dp each, so maxWidth is 280 dp.
        int maxWidth = 56 * (FreeBottomItem.values().length - 1);
        int maxWidthByScreen = ScreenInfoUtil.screenWidthDp(getContext());
        // Compares in dp. On a 360 dp wide screen the row gets at least the full screen width in
        // pixels. On a 240 dp screen it gets 280 dp converted to pixels, which is wider than the
        // screen.
        if (maxWidthByScreen > maxWidth)
            btnsFl.setMinimumWidth(ScreenInfoUtil.screenWidth(getContext()));
        else
            btnsFl.setMinimumWidth(ScreenInfoUtil.dip2px(getContext(), maxWidth));
    }

}
