package org.aurona.lib.filter.gpu;

import java.util.List;
import java.util.Map;

public enum GPUFilterType {  }
