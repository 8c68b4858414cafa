/*
 * Declares an image resource type that adds nothing to what it inherits.
 */
package com.miribex.stylephotocollage.widget.sticker;

import org.aurona.lib.resource.WBImageRes;

public class StickerGroupRes extends WBImageRes {
}
