// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.widget.colorgradient;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Gradient chooser built in code: a preview of the top-to-bottom gradient, then one palette row for
 * the start colour and one for the end colour.
 */
public class ColorGradientDialogView extends LinearLayout {
    private final int[] mColors = new int[2];
    private View preview;

    public ColorGradientDialogView(Context context, int[] colors) {
        super(context);
        mColors[0] = colors[0];
        mColors[1] = colors[1];
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);
        preview = new View(getContext());
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, dp(96)));
        addPalette(0);
        addPalette(1);
        updateGradient();
    }

    /** Twelve hues, then white, grey and black; a tap sets that end of the gradient. */
    private void addPalette(final int end) {
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < 15; i++) {
            final int c = i < 12 ? Color.HSVToColor(new float[] {i * 30, 1, 1})
                    : new int[] {Color.WHITE, Color.GRAY, Color.BLACK}[i - 12];
            View swatch = new View(getContext());
            swatch.setBackgroundColor(c);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mColors[end] = c;
                    updateGradient();
                }
            });
            LayoutParams lp = new LayoutParams(0, dp(32), 1);
            lp.setMargins(1, 1, 1, 1);
            row.addView(swatch, lp);
        }
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(8);
        addView(row, lp);
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    /** A new drawable each call, so the caller may keep it while the colours change. */
    public Drawable getGradientDrawable() {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, mColors.clone());
    }

    public void updateGradient() {
        preview.setBackground(getGradientDrawable());
    }
}
