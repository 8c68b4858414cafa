package com.miribex.lib.animation;

import java.util.List;
import java.util.Map;

public class AnimationTools  {
    public static void translateAnim(android.view.View view, float fromX, float toX, float fromY, float toY, int durationMs) {  }
}
