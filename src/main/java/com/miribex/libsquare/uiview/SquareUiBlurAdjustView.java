/*
 * Turns a slider and a close button into ratio and close events for one listener. The slider
 * position is read as hundredths, so progress 35 reports 0.35, and setCurrentRatio maps back the
 * other way.
 */
package com.miribex.libsquare.uiview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.miribex.libsquare.R;

/** The blur bar: a close button that turns blur off and a slider for the ratio (0..1). */
public class SquareUiBlurAdjustView extends FrameLayout {
    /**
     * Kept so setCurrentRatio can move the slider after construction.
     */
    private final SeekBar seekBar;
    private OnSquareUiBlurAdjustViewListener listener;

    public SquareUiBlurAdjustView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_square_ui_blur_adjust, this, true);
        findViewById(R.id.square_blur_off).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBlurClose();
                }
            }
        });
        seekBar = (SeekBar) findViewById(R.id.square_blur_seek);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (listener != null) {
                    // Also runs when setCurrentRatio moves the slider, since fromUser is not
                    // checked, so the listener hears programmatic changes too.
                    listener.blurRatioChange(progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    public void setCurrentRatio(float ratio) {
        // Rounded to the nearest step: 0.356 becomes 36.
        seekBar.setProgress(Math.round(ratio * 100));
    }

    public void setOnSquareUiBlurAdjustViewListener(OnSquareUiBlurAdjustViewListener listener) {
        this.listener = listener;
    }

    public static interface OnSquareUiBlurAdjustViewListener {
        void blurRatioChange(float ratio);
        void onBlurClose();
    }
}
