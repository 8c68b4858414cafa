package com.miribex.libsquare.manager.res;

import java.util.List;
import java.util.Map;

public class GradientRes extends org.aurona.lib.resource.WBRes {
    public android.graphics.drawable.GradientDrawable getGradientDrawable() { return null; }
}
