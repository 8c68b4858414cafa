package com.miribex.stylephotocollage.manager.resource.background.mg;

import java.util.List;
import java.util.Map;

public class ImageManager implements org.aurona.lib.resource.manager.WBManager {
    public ImageManager(android.content.Context context, int type) {  }
    public org.aurona.lib.resource.WBRes getRes(String name) { return null; }
    public int getCount() { return 0; }
    public org.aurona.lib.resource.WBRes getRes(int pos) { return null; }
    public boolean isRes(String name) { return false; }
}
