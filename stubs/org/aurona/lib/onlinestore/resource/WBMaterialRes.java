package org.aurona.lib.onlinestore.resource;

import java.util.List;
import java.util.Map;

public class WBMaterialRes extends org.aurona.lib.resource.WBImageRes {
    public String getContentFilePath() { return null; }
    public String getUniqueName() { return null; }
    public boolean isContentExist() { return false; }
}
