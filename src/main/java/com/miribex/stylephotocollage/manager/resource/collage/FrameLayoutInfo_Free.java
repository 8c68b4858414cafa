/*
 * Describes a collage frame as a resource holding an ordered list of item placements, appended one
 * at a time through addLayoutInfo.
 */
package com.miribex.stylephotocollage.manager.resource.collage;

import java.util.ArrayList;

import org.aurona.lib.resource.WBRes;

/**
 * the info to describe a collage frame
 *
 */
public class FrameLayoutInfo_Free extends WBRes {

	public FrameLayoutInfo_Free() {	
	
		layoutInfos = new ArrayList<ComposeLayoutInfo_Free>();
	}
	
	public void addLayoutInfo(ComposeLayoutInfo_Free layoutInfo){
		layoutInfos.add(layoutInfo);
	}
	
	public ArrayList<ComposeLayoutInfo_Free> layoutInfos;
}
