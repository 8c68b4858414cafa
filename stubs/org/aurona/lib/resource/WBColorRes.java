// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.resource;

import android.graphics.Bitmap;

/** A resource item that is one ARGB colour. */
public class WBColorRes extends WBRes {
    private int colorValue;

    public WBColorRes() {
    }

    public int getColorValue() {
        return colorValue;
    }

    public void setColorValue(int color) {
        colorValue = color;
    }

    /** A new small swatch of the colour (the caller owns it). */
    @Override
    public Bitmap getIconBitmap() {
        Bitmap icon = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        icon.eraseColor(colorValue);
        return icon;
    }
}
