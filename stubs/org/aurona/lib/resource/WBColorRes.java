package org.aurona.lib.resource;

import java.util.List;
import java.util.Map;

public class WBColorRes extends org.aurona.lib.resource.WBRes {
    public WBColorRes() {  }
    public int getColorValue() { return 0; }
    public void setColorValue(int color) {  }
}
