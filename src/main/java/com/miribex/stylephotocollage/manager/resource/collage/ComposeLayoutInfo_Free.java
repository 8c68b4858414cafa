/*
 * Mutable holder for one item's placement: position, scale, rotation in radians, alignment flag.
 */
package com.miribex.stylephotocollage.manager.resource.collage;

import android.graphics.Point;

public class ComposeLayoutInfo_Free {
	public Point position;
	public float scale;
	public float rotateRadians;
	public Boolean isCenterAlignMode ;
}
