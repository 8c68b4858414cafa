// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.resource;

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
}
