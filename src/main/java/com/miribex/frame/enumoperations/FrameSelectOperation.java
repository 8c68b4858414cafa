/*
 * Supplies resource managers for a frame-selection screen, each built with the Android Context
 * passed to the constructor. getManagerByPage makes a FrameCollageResManager for a page index, and
 * getFrameBgManagerByType makes a FrameBorderManager. The page count is whatever was last set, and
 * page titles are always empty.
 */
package com.miribex.frame.enumoperations;

import android.content.Context;

import com.miribex.frame.manager.FrameBorderManager;
import com.miribex.frame.manager.FrameCollageResManager;
import com.miribex.frame.resource.FrameBorderRes;

public class FrameSelectOperation {
	private int mMode = 0;
	private int mRatio = 1;
	private Context mContext;
	/**
	 * Stays 0 until setmPageCount is called, since neither constructor sets it.
	 */
	private int mPageCount = 0;

	public FrameSelectOperation(Context mContext) {
		this.mContext = mContext;
	}

	public FrameSelectOperation(Context mContext, int mode, int ratio) {
		this.mContext = mContext;
		this.mMode = mode;
		this.mRatio = ratio;
	}

	public int getPageCount() {
		return this.mPageCount;
	}

	public void setmPageCount(int mPageCount) {
		this.mPageCount = mPageCount;
	}

	public String getPageTitleByIndex(int index) {
		return "";
	}

	public FrameCollageResManager getManagerByPage(int page) {
		return new FrameCollageResManager(mContext, page);
	}

	public FrameBorderManager getFrameBgManagerByType(
			final FrameBorderRes.BorderType borderType) {
		FrameBorderManager mFrameBgManager;
		// A null type picks the constructor that takes only the context, so callers can pass null
		// to get a manager with no border type.
		if (borderType != null) {
			mFrameBgManager = new FrameBorderManager(mContext, borderType);
		} else {
			mFrameBgManager = new FrameBorderManager(mContext);
		}

		return mFrameBgManager;
	}
}
