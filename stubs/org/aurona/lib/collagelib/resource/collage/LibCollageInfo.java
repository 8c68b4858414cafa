package org.aurona.lib.collagelib.resource.collage;

import java.util.List;
import java.util.Map;

public class LibCollageInfo  {
    public android.graphics.Rect GetRect(float scale) { return null; }
    public void getPath(float rateW, float rateH, int left, int top, float scale) {  }
    public void setInnerFrameWidth(int width) {  }
}
