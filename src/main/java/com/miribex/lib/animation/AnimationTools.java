package com.miribex.lib.animation;

import android.view.View;
import android.view.animation.TranslateAnimation;

public class AnimationTools {
    /** Moves the view from (fromX, fromY) to (toX, toY), in pixels relative to its place. */
    public static void translateAnim(View view, float fromX, float toX, float fromY, float toY, int durationMs) {
        TranslateAnimation anim = new TranslateAnimation(fromX, toX, fromY, toY);
        anim.setDuration(durationMs);
        view.startAnimation(anim);
    }
}
