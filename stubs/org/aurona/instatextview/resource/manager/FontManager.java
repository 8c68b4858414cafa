package org.aurona.instatextview.resource.manager;

import java.util.List;
import java.util.Map;

public class FontManager  {
    public FontManager() {  }
    public int getCount() { return 0; }
    public org.aurona.instatextview.resource.FontRes getRes(int pos) { return null; }
}
