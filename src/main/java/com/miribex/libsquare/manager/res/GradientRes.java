package com.miribex.libsquare.manager.res;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import org.aurona.lib.resource.WBRes;

/** A background resource made of gradient colours in one direction. */
public class GradientRes extends WBRes {
    private int[] colors = {Color.WHITE, Color.BLACK};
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

    /** A new small icon showing the gradient (the caller owns it). */
    @Override
    public Bitmap getIconBitmap() {
        Bitmap icon = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        GradientDrawable drawable = getGradientDrawable();
        drawable.setBounds(0, 0, 96, 96);
        drawable.draw(new Canvas(icon));
        return icon;
    }
}
