/*
 * Image resource that adds two boolean shape flags. Both are false until their setters are called,
 * and they only store values here, with no behaviour attached.
 */
package com.miribex.frame.resource;

import org.aurona.lib.resource.WBImageRes;

public class FrameCollageItemRes extends WBImageRes {
    private boolean isShapeInverse;//镂空
    private boolean isShapeOuter;//外框

    public boolean isShapeInverse() {
        return isShapeInverse;
    }

    public void setShapeInverse(boolean shapeInverse) {
        isShapeInverse = shapeInverse;
    }

    public boolean isShapeOuter() {
        return isShapeOuter;
    }

    public void setShapeOuter(boolean shapeOuter) {
        isShapeOuter = shapeOuter;
    }

}
