// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.collagelib.resource.collage;

import android.graphics.Path;
import android.graphics.Rect;

/**
 * One collage cell: a rectangle in a 3060-unit square reference space, drawn inset by half the
 * inner frame width on each side.
 */
public class LibCollageInfo {
    private final Rect rect;
    private int innerFrameWidth;
    private Path path;

    public LibCollageInfo(Rect rect) {
        this.rect = new Rect(rect);
    }

    public void setInnerFrameWidth(int width) {
        innerFrameWidth = width;
    }

    /** The inset cell in a space 3060 wide and 3060 * scale high (scale = height / width). */
    public Rect GetRect(float scale) {
        int half = innerFrameWidth / 2;
        return new Rect(rect.left + half, (int) (rect.top * scale) + half,
                rect.right - half, (int) (rect.bottom * scale) - half);
    }

    /** Builds the cell outline in view pixels from GetRect's rectangle at (left, top). */
    public void getPath(float rateW, float rateH, int left, int top, float scale) {
        Rect r = GetRect(scale);
        path = new Path();
        path.addRect(left * rateW, top * rateH, (left + r.width()) * rateW, (top + r.height()) * rateH,
                Path.Direction.CW);
    }
}
