/*
 * Abstract LinearLayout base that inflates view_selector_collage_group into itself in both
 * constructors. A subclass can therefore look up the group's child views right after its super
 * call. Cancel handling is left to subclasses through onCancelClick.
 */
package com.miribex.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.redniz.snapcamphoto.R;

public abstract class View_Group extends LinearLayout {

    private FrameLayout vBack;

    public View_Group(Context context) {
        super(context);
        this.initView();
    }

    public View_Group(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    private void initView() {

        LayoutInflater lf = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        lf.inflate(R.layout.view_selector_collage_group, this,true);
    }

    protected abstract void onCancelClick();


}
