package org.aurona.instafilter;

import java.util.List;
import java.util.Map;

public class GPUFilter  {
    public static android.graphics.Bitmap filterForType(android.content.Context context, android.graphics.Bitmap src, org.aurona.lib.filter.gpu.GPUFilterType type) { return null; }
}
