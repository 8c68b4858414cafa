package com.miribex.stylephotocollage.widget.bg;

import java.util.List;
import java.util.Map;

public class BgRes extends org.aurona.lib.resource.WBImageRes {
    public BgRes() {  }
}
