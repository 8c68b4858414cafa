package com.miribex.libsquare.manager.res;

import android.graphics.drawable.GradientDrawable;

import org.aurona.lib.resource.WBRes;

/** A background resource made of gradient colours in one direction. */
public class GradientRes extends WBRes {
    private int[] colors = {0xffffffff, 0xff000000};
    private GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setOrientation(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
    }

    /** A new linear gradient drawable each call, so callers may set its bounds freely. */
    public GradientDrawable getGradientDrawable() {
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return drawable;
    }
}
