/*
 * Shows a bottom bar of six buttons and maps a tap on each to a FrameBottomItem value sent to one
 * listener. All the buttons share one click handler that dispatches on the view id. Highlighting
 * is driven by the caller. setInSelectorStat swaps one button's background between the selected
 * and plain drawables. resetSelectorStat clears the selected flag and restores the plain
 * background on all six buttons. Both constructors run initView, so the button fields are set
 * before any other method is used.
 */
package com.miribex.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.redniz.snapcamphoto.R;

/**
 * Registers itself as the click listener of every button, so onClick must have a case for each
 * button id.
 */
public class ViewFrameBottomBar_New extends LinearLayout implements View.OnClickListener {
	public enum FrameBottomItem {
		Frame_Select, Adjust,Bg,Fx,Text,Sticker,Blur
	}

	public interface OnFrameBottomBarItemClickListener {
		public void OnFrameBottomBarItemClick(FrameBottomItem itemId);
	}

	private OnFrameBottomBarItemClickListener mListener;

	public void setOnFrameBottomBarItemClickListener(OnFrameBottomBarItemClickListener listener) {
		mListener = listener;
	}

	private FrameLayout   bt_frame_select;
	private FrameLayout   bt_bg;
	private FrameLayout   bt_fx;
	private FrameLayout   bt_text;
	private FrameLayout   bt_sticker;
    private FrameLayout   bt_blur;


	public ViewFrameBottomBar_New(Context context) {
		super(context);
		initView();
	}

	public ViewFrameBottomBar_New(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * Each button is found by id after inflation and given this view as its click listener; an id
	 * absent from the layout would fail here with a null reference.
	 */
	private void initView() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_frame_bottom_bar_new, this, true);


		bt_frame_select = (FrameLayout)findViewById(R.id.frame);
		bt_frame_select.setOnClickListener(this);

		bt_bg = (FrameLayout)findViewById(R.id.frame_bg);
		bt_bg.setOnClickListener(this);

		bt_fx = (FrameLayout)findViewById(R.id.frame_fx);
		bt_fx.setOnClickListener(this);

		bt_text = (FrameLayout)findViewById(R.id.frame_text);
		bt_text.setOnClickListener(this);

		bt_sticker = (FrameLayout)findViewById(R.id.frame_sticker);
		bt_sticker.setOnClickListener(this);

		bt_blur=(FrameLayout)findViewById(R.id.ly_blur);
		bt_blur.setOnClickListener(this);
	}

	/**
	 * Resets both the selected flag and the background on every button. setInSelectorStat changes
	 * only the background, so a selected flag set elsewhere stays until this runs.
	 */
	public void resetSelectorStat() {
		bt_frame_select.setSelected(false);
		bt_blur.setSelected(false);
		bt_bg.setSelected(false);
		bt_fx.setSelected(false);
		bt_text.setSelected(false);
		bt_sticker.setSelected(false);

		bt_frame_select.setBackgroundResource(R.drawable.img_bottom_item_bg);
        bt_blur.setBackgroundResource(R.drawable.img_bottom_item_bg);
		bt_bg.setBackgroundResource(R.drawable.img_bottom_item_bg);
		bt_fx.setBackgroundResource(R.drawable.img_bottom_item_bg);
		bt_text.setBackgroundResource(R.drawable.img_bottom_item_bg);
		bt_sticker.setBackgroundResource(R.drawable.img_bottom_item_bg);
	}

	/**
	 * Example: setInSelectorStat(Bg, true) gives bt_bg the img_bottom_item_select background and
	 * leaves the other buttons as they are; a value with no matching branch changes nothing.
	 */
	public void setInSelectorStat(FrameBottomItem itemId, boolean isSelector) {
		if (itemId == FrameBottomItem.Frame_Select) {
			if (isSelector){
				bt_frame_select.setBackgroundResource(R.drawable.img_bottom_item_select);
			}else {
				bt_frame_select.setBackgroundResource(R.drawable.img_bottom_item_bg);
			}
		} else if(itemId==FrameBottomItem.Blur){
            if (isSelector) {
                bt_blur.setBackgroundResource(R.drawable.img_bottom_item_select);
            } else {
                bt_blur.setBackgroundResource(R.drawable.img_bottom_item_bg);
            }
        } else if(itemId==FrameBottomItem.Bg){

			if (isSelector) {
				bt_bg.setBackgroundResource(R.drawable.img_bottom_item_select);
			} else {
				bt_bg.setBackgroundResource(R.drawable.img_bottom_item_bg);
			}
		}else if(itemId==FrameBottomItem.Fx){

			if (isSelector) {
				bt_fx.setBackgroundResource(R.drawable.img_bottom_item_select);
			} else {
				bt_fx.setBackgroundResource(R.drawable.img_bottom_item_bg);
			}
		}else if(itemId==FrameBottomItem.Text){

			if (isSelector) {
				bt_text.setBackgroundResource(R.drawable.img_bottom_item_select);
			} else {
				bt_text.setBackgroundResource(R.drawable.img_bottom_item_bg);
			}
		}else if(itemId==FrameBottomItem.Sticker){

			if (isSelector) {
				bt_sticker.setBackgroundResource(R.drawable.img_bottom_item_select);
			} else {
				bt_sticker.setBackgroundResource(R.drawable.img_bottom_item_bg);
			}
		}
	}

	@Override
	public void onClick(View view) {
		// Each case checks the listener for null before reporting; ids not listed fall to default
		// and are ignored.
		switch (view.getId()){
			case R.id.frame:
				if (mListener != null)
					mListener.OnFrameBottomBarItemClick(FrameBottomItem.Frame_Select);
				break;
			case R.id.ly_blur:
				if (mListener != null)
					mListener.OnFrameBottomBarItemClick(FrameBottomItem.Blur);
				break;
			case R.id.frame_bg:
				if (mListener != null)
					mListener.OnFrameBottomBarItemClick(FrameBottomItem.Bg);
				break;
			case R.id.frame_fx:
				if (mListener != null)
					mListener.OnFrameBottomBarItemClick(FrameBottomItem.Fx);
				break;
			case R.id.frame_text:
				if (mListener != null)
					mListener.OnFrameBottomBarItemClick(FrameBottomItem.Text);
				break;
			case R.id.frame_sticker:
				if (mListener != null)
					mListener.OnFrameBottomBarItemClick(FrameBottomItem.Sticker);
				break;
			default:
				break;
		}
	}
}
