package com.miribex.libsquare.uiview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import org.aurona.lib.sysutillib.ScreenInfoUtil;

/** The blur bar: a close button that turns blur off and a slider for the ratio (0..1). */
public class SquareUiBlurAdjustView extends FrameLayout {
    private final SeekBar seekBar;
    private OnSquareUiBlurAdjustViewListener listener;

    public SquareUiBlurAdjustView(Context context) {
        super(context);
        setBackgroundColor(0xff222222);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(SquareUiEditorToolBarView.button(context, "Off", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBlurClose();
                }
            }
        }), new LinearLayout.LayoutParams(ScreenInfoUtil.dip2px(context, 60), -1));
        seekBar = new SeekBar(context);
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (listener != null) {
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
        row.addView(seekBar, new LinearLayout.LayoutParams(0, -2, 1));
        addView(row, new LayoutParams(-1, ScreenInfoUtil.dip2px(context, 100)));
    }

    public void setCurrentRatio(float ratio) {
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
