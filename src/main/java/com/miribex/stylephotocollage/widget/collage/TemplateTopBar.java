package com.miribex.stylephotocollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.redniz.snapcamphoto.R;

/** The editor's top bar: back on the left, share on the right, both reported to the listener. */
public class TemplateTopBar extends FrameLayout {
    private OnTemplateTopBarListener mListener;

    public TemplateTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        addButton(R.drawable.ic_back, R.string.l_back, Gravity.LEFT, TemplateTopBarType.TOP_BACK);
        addButton(R.drawable.ic_save, R.string.l_share, Gravity.RIGHT, TemplateTopBarType.TOP_SHARE);
    }

    private void addButton(int icon, int label, int gravity, final TemplateTopBarType type) {
        TextView button = new TextView(getContext());
        button.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        button.setText(label);
        button.setTextSize(11);
        button.setTextColor(getResources().getColor(R.color.text_light));
        button.setGravity(Gravity.CENTER);
        button.setContentDescription(getResources().getString(label));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onTopItemClick(type);
            }
        });
        LayoutParams lp = new LayoutParams((int) (56 * getResources().getDisplayMetrics().density),
                LayoutParams.MATCH_PARENT, gravity);
        addView(button, lp);
    }

    public void setOnTemplateTopBarListener(OnTemplateTopBarListener listener) {
        mListener = listener;
    }

    public static interface OnTemplateTopBarListener {
        void onTopItemClick(TemplateTopBarType itemId);
    }

    public static enum TemplateTopBarType { TOP_BACK, TOP_SHARE }
}
