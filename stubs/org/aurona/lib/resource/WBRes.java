package org.aurona.lib.resource;

import java.util.List;
import java.util.Map;

public class WBRes  {
    public WBRes() {  }
    protected android.content.Context context;
    public android.graphics.Bitmap getIconBitmap() { return null; }
    public String getIconFileName() { return null; }
    public org.aurona.lib.resource.WBRes.LocationType getIconType() { return null; }
    public String getName() { return null; }
    public android.content.res.Resources getResources() { return null; }
    public void setContext(android.content.Context context) {  }
    public void setIconFileName(String fileName) {  }
    public void setIconID(int resId) {  }
    public void setIconType(org.aurona.lib.resource.WBRes.LocationType type) {  }
    public void setName(String name) {  }
    public static enum LocationType { ASSERT, CACHE, RES }
}
