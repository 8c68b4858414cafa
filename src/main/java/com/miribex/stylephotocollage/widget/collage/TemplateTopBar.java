/*
 * A custom FrameLayout that inflates its own top bar layout and turns taps on its back and share
 * buttons into one listener callback, passing a TemplateTopBarType value to say which button was
 * tapped. Each click handler reads the listener field when the tap happens, so the listener may be
 * set or replaced at any time after construction.
 */
package com.miribex.stylephotocollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.redniz.snapcamphoto.R;

/** The editor's top bar: back on the left, share on the right, both reported to the listener. */
public class TemplateTopBar extends FrameLayout {
    private OnTemplateTopBarListener mListener;

    public TemplateTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching with true makes this view the parent of the inflated layout, so setButton's
        // findViewById calls just below can already find both buttons.
        LayoutInflater.from(context).inflate(R.layout.view_template_top_bar, this, true);
        setButton(R.id.top_back, TemplateTopBarType.TOP_BACK);
        setButton(R.id.top_share, TemplateTopBarType.TOP_SHARE);
    }

    /**
     * The type is final so the anonymous click handler can capture it; each button gets its own
     * handler bound to its own type.
     */
    private void setButton(int id, final TemplateTopBarType type) {
        findViewById(id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap is ignored.
                if (mListener != null)
                    mListener.onTopItemClick(type);
            }
        });
    }

    /**
     * Passing null turns the callbacks off again.
     */
    public void setOnTemplateTopBarListener(OnTemplateTopBarListener listener) {
        mListener = listener;
    }

    public static interface OnTemplateTopBarListener {
        void onTopItemClick(TemplateTopBarType itemId);
    }

    public static enum TemplateTopBarType { TOP_BACK, TOP_SHARE }
}
