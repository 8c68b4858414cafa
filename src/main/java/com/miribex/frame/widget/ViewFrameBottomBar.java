/*
 * Shows a bottom bar with two tappable items and reports which one was tapped through a listener.
 * Clicks go to the item containers, while the selected look is set on the matching icons. That
 * look changes only when the caller uses setInSelectorStat or resetSelectorStat, so a tap alone
 * leaves it as it was.
 */
package com.miribex.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.redniz.snapcamphoto.R;

public class ViewFrameBottomBar extends LinearLayout {
	public enum FrameBottomItem {
		F_S, Adjust
	}

	public interface OnFrameBottomBarItemClickListener {
		public void OnFrameBottomBarItemClick(FrameBottomItem itemId);
	}

	OnFrameBottomBarItemClickListener mListener;

	public void setOnFrameBottomBarItemClickListener(OnFrameBottomBarItemClickListener listener) {
		mListener = listener;
	}

	/**
	 * Both constructors inflate the children, so the icon fields are set before any selector
	 * method runs.
	 */
	public ViewFrameBottomBar(Context context) {
		super(context);
		initView();
	}

	public ViewFrameBottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public void resetSelectorStat() {
		img_template.setSelected(false);
		img_adjust.setSelected(false);
	}

	/**
	 * Sets the selected flag of the icon for F_S or Adjust to isSelector; a null itemId changes
	 * nothing.
	 */
	public void setInSelectorStat(FrameBottomItem itemId, boolean isSelector) {
		if (itemId == FrameBottomItem.F_S) {
			if (isSelector)
				img_template.setSelected(true);
			else
				img_template.setSelected(false);
		} else if (itemId == FrameBottomItem.Adjust) {
			if (isSelector)
				img_adjust.setSelected(true);
			else
				img_adjust.setSelected(false);
		}
	}

	protected void initView() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with this view as root and attached, so the lookups below find the children.
		inflater.inflate(R.layout.view_frame_bottom_bar, this, true);

		ly_template = (View) findViewById(R.id.ly_template);
		ly_template.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a listener the tap is ignored.
				if (mListener != null)
					mListener.OnFrameBottomBarItemClick(FrameBottomItem.F_S);
			}
		});

		ly_adjust = (View) findViewById(R.id.ly_adjust);
		ly_adjust.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null)
					mListener.OnFrameBottomBarItemClick(FrameBottomItem.Adjust);
			}
		});

		img_template = (ImageView) findViewById(R.id.img_template);
		img_adjust = (ImageView) findViewById(R.id.img_adjust);
	}

	private View ly_template;
	private View ly_adjust;
	private ImageView img_template;
	private ImageView img_adjust;

	private int mNumOfItems = 2;

}
