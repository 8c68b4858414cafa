/*
 * Supplies page counts and TemplateManager instances for a template-selection screen. The mode
 * given at construction decides the page count, while each manager is built from the index, mode
 * and ratio passed to getManagerByPage.
 */
package com.miribex.frame.enumoperations;

import android.content.Context;

import com.miribex.stylephotocollage.manager.resource.collage.TemplateManager;

public class TemplateSelectOperation {
	private int mMode = 0;
	private int mRatio = 1;
	private Context mContext;

	public TemplateSelectOperation(Context context) {
		this.mContext = context;
	}

	public TemplateSelectOperation(Context context, int mode, int ratio) {
		this.mContext = context;
		this.mMode = mode;
		this.mRatio = ratio;
	}

	public int getPageCount() {
		// Mode 0 yields 7 pages, and any other mode yields 6.
		return mMode == 0 ? 7 : 6;
	}

	public String getPageTitleByIndex(int index) {
		return "";
	}

	public TemplateManager getManagerByPage(int index, int mode, int ratio) {
		return new TemplateManager(mContext, index, mode, ratio);
	}
}
