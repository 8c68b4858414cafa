/*
 * Adapts ViewTemplateImageBg to the frame editor by wrapping a frame listener in the template
 * listener that the base view calls.
 */
package com.miribex.frame.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.miribex.stylephotocollage.widget.collage.ViewTemplateImageBg;

import org.aurona.lib.resource.WBRes;

/**
 * The frame editor's name for ViewTemplateImageBg: same strip of background images, with the
 * listener renamed.
 */
public class ViewFrameImageBg extends ViewTemplateImageBg {
    public ViewFrameImageBg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFrameImageBgSeletorListener(final OnFrameImageBgSeletorListener listener) {
        // Each call installs a new wrapper in place of the earlier one, and the wrapper passes
        // each callback and its WBRes through unchanged.
        setOnTemplateImageBgSeletorListener(new OnTemplateImageBgSeletorListener() {
            @Override
            public void onTemplateImageBgChange(WBRes rs) {
                listener.onFrameImageBgChange(rs);
            }

            @Override
            public void onTemplateImageBgCancel() {
                listener.onFrameImageBgCancel();
            }
        });
    }

    public static interface OnFrameImageBgSeletorListener {
        void onFrameImageBgChange(WBRes res);

        void onFrameImageBgCancel();
    }
}
