package org.aurona.lib.bitmap.output.save;

import java.util.List;
import java.util.Map;

public enum SaveDIR { PICTURESAPPDIR }
