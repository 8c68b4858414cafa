package com.miribex.stylephotocollage.manager.resource;

import java.util.List;
import java.util.Map;

public class TplFilterManager implements org.aurona.lib.resource.manager.WBManager {
    public TplFilterManager(android.content.Context context) {  }
    public int getCount() { return 0; }
    public org.aurona.lib.resource.WBRes getRes(int pos) { return null; }
    public org.aurona.lib.resource.WBRes getRes(String name) { return null; }
    public boolean isRes(String name) { return false; }
}
