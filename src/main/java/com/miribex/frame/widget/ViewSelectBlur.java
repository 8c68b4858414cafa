/*
 * Wraps a single blur SeekBar from the view_select_blur layout and forwards its changes to an
 * OnCropSeekBarChangeListener. Changes are passed on only once the user has begun dragging, so
 * progress set from code before that is not reported.
 */
package com.miribex.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.redniz.snapcamphoto.R;

public class ViewSelectBlur extends RelativeLayout{
	static String TAG = "ViewSelectBlur";
	int blurProgress = 0;

	private boolean seekbarTouched = false; 
	private SeekBar seekBarBlur;//seek bar for the blur value
	/**
	 * Public field that the caller sets directly. While it is null, moves are not reported and
	 * blurProgress is not updated.
	 */
	public OnCropSeekBarChangeListener mListener;
	
	public ViewSelectBlur(Context context) 
	{
		super(context);
		init(context);
	}
	public ViewSelectBlur(Context context,
			AttributeSet attrs) 
	{
		super(context, attrs);
		init(context);
	}

	
	private void init(Context context) {
				
		LayoutInflater lf = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		lf.inflate(R.layout.view_select_blur, this,true);		
		
		seekBarBlur = (SeekBar) findViewById(R.id.seekBarouter);
		seekBarBlur.setOnSeekBarChangeListener(new OnSeekBarCornerChangeListener());
	}
	
	public void reset()
	{
		 blurProgress = 0;
		seekBarBlur.setProgress(0);
	}	

	
	/**
	 * Moving the bar here calls onProgressChanged. blurProgress changes from 0 only if the user has
	 * already dragged.
	 */
	public void setBlurValue(int blur)
	 {
		blurProgress = 0;
		seekBarBlur.setProgress(blur);
	}
	public interface OnCropSeekBarChangeListener
	{
		void onStopTrackingTouch(int progress);
		/**
		 * From this class the type argument is always 1.
		 */
		void progressChanged(int type, int progress);
	}

		
	
		class OnSeekBarCornerChangeListener implements SeekBar.OnSeekBarChangeListener 
		{
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) 
			{
				// only report changes once the user has started dragging
				if (mListener != null && seekbarTouched == true)
				{
					mListener.progressChanged(1, progress);
					blurProgress = progress;
				}
			}
			
			
			/**
			 * seekbarTouched is set here and never cleared in this class. After the first drag,
			 * every later progress change reaches the listener, including setProgress from reset
			 * or setBlurValue.
			 */
			public void onStartTrackingTouch(SeekBar seekBar)
			{
				seekbarTouched = true;
			}
			
			/**
			 * Reads the final position from the bar itself and reports it when the drag ends.
			 */
			public void onStopTrackingTouch(SeekBar seekBar) 
			{
				int progress = seekBar.getProgress();
				if (mListener != null && seekbarTouched == true)
				{
					mListener.onStopTrackingTouch(progress);
					blurProgress = progress;
				}
			}
		}
		
}
