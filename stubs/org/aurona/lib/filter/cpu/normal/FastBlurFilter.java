package org.aurona.lib.filter.cpu.normal;

import java.util.List;
import java.util.Map;

public class FastBlurFilter  {
    public static android.graphics.Bitmap blur(android.graphics.Bitmap src, int radius, boolean canReuseInBitmap) { return null; }
}
