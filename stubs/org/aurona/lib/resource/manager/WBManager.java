package org.aurona.lib.resource.manager;

import java.util.List;
import java.util.Map;

public interface WBManager  {
    int getCount();
    org.aurona.lib.resource.WBRes getRes(int pos);
    org.aurona.lib.resource.WBRes getRes(String name);
    boolean isRes(String name);
}
