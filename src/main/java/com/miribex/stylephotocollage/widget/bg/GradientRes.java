package com.miribex.stylephotocollage.widget.bg;

import java.util.List;
import java.util.Map;

public class GradientRes extends com.miribex.libsquare.manager.res.GradientRes {
    public android.graphics.drawable.GradientDrawable getGradientDrawable() { return null; }
}
