package org.aurona.lib.sysutillib;

import java.util.List;
import java.util.Map;

public class ScreenInfoUtil  {
    public static int dip2px(android.content.Context context, float dp) { return 0; }
    public static int px2dip(android.content.Context context, float px) { return 0; }
    public static int screenHeight(android.content.Context context) { return 0; }
    public static int screenHeightDp(android.content.Context context) { return 0; }
    public static int screenWidth(android.content.Context context) { return 0; }
    public static int screenWidthDp(android.content.Context context) { return 0; }
}
