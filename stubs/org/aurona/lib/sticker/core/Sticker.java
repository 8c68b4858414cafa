package org.aurona.lib.sticker.core;

import java.util.List;
import java.util.Map;

public class Sticker  {
    public Sticker(int viewWidth) {  }
    public android.graphics.Bitmap getBitmap() { return null; }
    public int getWidth() { return 0; }
    public void setBitmap(android.graphics.Bitmap bitmap) {  }
}
