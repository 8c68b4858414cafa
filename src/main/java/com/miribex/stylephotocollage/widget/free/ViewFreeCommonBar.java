/*
 * Shows a bar of common edit actions and reports each tap to one listener as an int mode constant.
 * init inflates the layout and binds five item views to the reset, scale, blur, random and shadow
 * constants through setItemOnClickListener.
 */
package com.miribex.stylephotocollage.widget.free;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.redniz.snapcamphoto.R;

public class ViewFreeCommonBar extends RelativeLayout {

    private View item_reset, item_scale, item_blur, item_shadow, item_random;

    /**
     * These are the mode values passed to CommonClicked. COMMON_GRADIENT (3) is not bound to any
     * item here, so this bar never sends it.
     */
    public final static int COMMON_RESET = 0;
    public final static int COMMON_SCALE = 1;
    public final static int COMMON_BLUR = 2;
    public final static int COMMON_GRADIENT = 3;
    public final static int COMMON_SHADOW = 4;
    public final static int COMMON_RANDOM = 5;

    public OnCommonClickedListener mListener;

    public interface OnCommonClickedListener {
        void CommonClicked(int mode);
    }

    public ViewFreeCommonBar(Context context) {
        super(context);
        init(context);
    }

    public ViewFreeCommonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setOnCommonClickedListener(OnCommonClickedListener listener) {
        mListener = listener;
    }

    /**
     * Called from both constructors, so the items are wired whichever constructor is used.
     */
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_free_common, this, true);
        item_reset = findViewById(R.id.item_reset);
        setItemOnClickListener(item_reset, COMMON_RESET);
        item_scale = findViewById(R.id.item_scale);
        setItemOnClickListener(item_scale, COMMON_SCALE);
        item_blur = findViewById(R.id.item_blur);
        setItemOnClickListener(item_blur, COMMON_BLUR);
        item_random = findViewById(R.id.item_random);
        setItemOnClickListener(item_random, COMMON_RANDOM);
        item_shadow = findViewById(R.id.item_shadow);
        setItemOnClickListener(item_shadow, COMMON_SHADOW);
    }

    /**
     * The mode is captured per view and mListener is read at tap time. The listener can therefore
     * be set or replaced after init, and taps made while there is no listener are ignored.
     */
    private void setItemOnClickListener(View v, final int mode) {
        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.CommonClicked(mode);
                }
            }
        });
    }


}
