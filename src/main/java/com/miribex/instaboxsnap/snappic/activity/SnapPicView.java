package com.miribex.instaboxsnap.snappic.activity;

import android.content.Context;
import android.util.AttributeSet;

import com.miribex.libsquare.view.SquareView;

/** The snap editor's picture view: the square view plus the colour the editor last chose. */
public class SnapPicView extends SquareView {
    public int backgroundColor;

    public SnapPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
