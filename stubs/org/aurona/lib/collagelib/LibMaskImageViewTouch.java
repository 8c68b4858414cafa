// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.collagelib;

import android.content.Context;
import android.widget.ImageView;

/** An image view for one collage cell, knowing its cell index; fit-to-screen centres the image whole. */
public class LibMaskImageViewTouch extends ImageView {
    private int index;

    public LibMaskImageViewTouch(Context context) {
        super(context);
    }

    public void setFitToScreen(boolean fit) {
        setScaleType(fit ? ScaleType.FIT_CENTER : ScaleType.CENTER_CROP);
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
