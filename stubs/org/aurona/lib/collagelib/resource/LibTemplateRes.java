package org.aurona.lib.collagelib.resource;

import java.util.List;
import java.util.Map;

public class LibTemplateRes extends org.aurona.lib.resource.WBImageRes {
    public LibTemplateRes() {  }
    public List<?> getCollageInfo() { return null; }
}
