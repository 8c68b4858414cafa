package org.aurona.instafilter.resource;

import java.util.List;
import java.util.Map;

public class GPUFilterRes extends org.aurona.lib.resource.WBImageRes {
    public org.aurona.lib.filter.gpu.GPUFilterType getFilterType() { return null; }
}
