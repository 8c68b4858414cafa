package com.miribex.stylephotocollage.manager.resource.collage;

import java.util.List;
import java.util.Map;

public class TemplateManager implements org.aurona.lib.resource.manager.WBManager {
    public TemplateManager(android.content.Context context, int index, int mode, int ratio) {  }
    public int getCount() { return 0; }
    public org.aurona.lib.collagelib.resource.LibTemplateRes getRes(int pos) { return null; }
    public org.aurona.lib.resource.WBRes getRes(String name) { return null; }
    public boolean isRes(String name) { return false; }
}
