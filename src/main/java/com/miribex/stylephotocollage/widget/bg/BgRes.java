package com.miribex.stylephotocollage.widget.bg;

import org.aurona.lib.resource.WBImageRes;

/** A background image resource (from ImageManager or the background bar). */
public class BgRes extends WBImageRes {
    public BgRes() {
    }
}
