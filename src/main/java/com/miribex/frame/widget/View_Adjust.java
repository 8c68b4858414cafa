/*
 * Hosts three SeekBars for scale, corner and shadow that share one change handler. The handler
 * tells the bars apart by view id and forwards each new value to the matching
 * OnAdjustChangerListener method. The last value of each bar is kept in a field, and reset and the
 * setters move the bars from code.
 */
package com.miribex.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.redniz.snapcamphoto.R;

public class View_Adjust extends FrameLayout implements SeekBar.OnSeekBarChangeListener{
    private final static int RESET_VALUE = 0;
    private SeekBar collage_scale;

    private SeekBar collage_corner;
    private SeekBar collage_shadow;
    private int scaleProgress = RESET_VALUE;
    private int cornerProgress = RESET_VALUE;
    private int shadowProgress = RESET_VALUE;

    private OnAdjustChangerListener onAdjustChangerListener;

    public View_Adjust(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater lf = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        lf.inflate(R.layout.view_adjust_sample, this,true);
        collage_scale = (SeekBar) findViewById(R.id.collage_scale);
        collage_scale.setOnSeekBarChangeListener(this);
        collage_corner = (SeekBar) findViewById(R.id.collage_corner);
        collage_corner.setOnSeekBarChangeListener(this);
        collage_shadow = (SeekBar) findViewById(R.id.collage_shadow);
        collage_shadow.setOnSeekBarChangeListener(this);
    }

    /**
     * With no listener attached the method returns before the switch, so drags made then do not
     * update the progress fields.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(onAdjustChangerListener == null){
            return;
        }

        switch (seekBar.getId()){
            case R.id.collage_scale:
                scaleProgress = progress;
                onAdjustChangerListener.onScaleChange(progress);
                break;
            case R.id.collage_corner:
                cornerProgress = progress;
                onAdjustChangerListener.onCornerChange(progress);
                break;
            case R.id.collage_shadow:
                shadowProgress = progress;
                onAdjustChangerListener.onShadowChange(progress);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * A null argument is ignored, so once a listener is set it cannot be removed this way.
     */
    public void setOnAdjustChangerListener(OnAdjustChangerListener listener){
        if (listener != null){
            onAdjustChangerListener = listener;
        }
    }

    /**
     * 重置
     */
    public void reset(){
        // Each field is set before its bar is moved. The bar's change callback can then report 0
        // to the listener, as a user drag would.
        scaleProgress = RESET_VALUE;
        collage_scale.setProgress(RESET_VALUE);
        cornerProgress = RESET_VALUE;
        collage_corner.setProgress(RESET_VALUE);
        shadowProgress = RESET_VALUE;
        collage_shadow.setProgress(RESET_VALUE);
    }

    /**
     * Moving the bar from code can run onProgressChanged when a listener is set. The listener then
     * hears values set through these setters, not only drags.
     */
    public void setScaleProgress(int scaleProgress) {
        this.scaleProgress = scaleProgress;
        collage_scale.setProgress(scaleProgress);
    }

    public void setShadowProgress(int shadowProgress) {
        this.shadowProgress = shadowProgress;
        collage_shadow.setProgress(shadowProgress);
    }

    public void setCornerProgress(int cornerProgress) {
        this.cornerProgress = cornerProgress;
        collage_corner.setProgress(cornerProgress);
    }


    public interface OnAdjustChangerListener{
        void onScaleChange(int progress);
        void onCornerChange(int progress);
        void onShadowChange(int progress);
    }

}
