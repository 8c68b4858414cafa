// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.widget.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import org.aurona.lib.widget.listener.OnColorChangedListener;

/**
 * Colour chooser built in code: a preview, hue, saturation, value and alpha bars, and a hex field.
 * The chosen colour goes to the listener only on onOKClick.
 */
public class ColorPickerDialogView extends LinearLayout implements SeekBar.OnSeekBarChangeListener, TextWatcher {
    private View preview;
    private SeekBar hueBar, satBar, valBar, alphaBar;
    private EditText hexEdit;
    private OnColorChangedListener listener;
    private int color;
    private boolean updating;

    public ColorPickerDialogView(Context context, int initialColor) {
        super(context);
        init(initialColor);
    }

    private void init(int initialColor) {
        setOrientation(VERTICAL);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);
        preview = new View(getContext());
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));
        hueBar = addBar(360);
        hueBar.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {Color.RED,
                Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED}));
        satBar = addBar(100);
        valBar = addBar(100);
        alphaBar = addBar(255);
        hexEdit = new EditText(getContext());
        hexEdit.setSingleLine(true);
        hexEdit.addTextChangedListener(this);
        addView(hexEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setColor(initialColor);
    }

    private SeekBar addBar(int max) {
        SeekBar bar = new SeekBar(getContext());
        bar.setMax(max);
        bar.setOnSeekBarChangeListener(this);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, dp(32));
        lp.topMargin = dp(8);
        addView(bar, lp);
        return bar;
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public void setColor(int color) {
        apply(color, true);
    }

    public void setAlphaSliderVisible(boolean visible) {
        alphaBar.setVisibility(visible ? VISIBLE : GONE);
        apply(color, true);
    }

    public void setHexValueEnabled(boolean enabled) {
        hexEdit.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void onOKClick() {
        if (listener != null) {
            listener.onColorChanged(color);
        }
    }

    /** Moves the bars (and the hex text when asked) to c without reading them back. */
    private void apply(int c, boolean text) {
        color = c;
        updating = true;
        float[] hsv = new float[3];
        Color.colorToHSV(c, hsv);
        hueBar.setProgress(Math.round(hsv[0]));
        satBar.setProgress(Math.round(hsv[1] * 100));
        valBar.setProgress(Math.round(hsv[2] * 100));
        alphaBar.setProgress(Color.alpha(c));
        if (text) {
            hexEdit.setText(hexText());
        }
        updating = false;
        refresh();
    }

    private String hexText() {
        return alphaBar.getVisibility() == VISIBLE
                ? String.format("%08X", color) : String.format("%06X", color & 0xffffff);
    }

    private void refresh() {
        float h = hueBar.getProgress();
        float s = satBar.getProgress() / 100f;
        float v = valBar.getProgress() / 100f;
        preview.setBackgroundColor(color);
        satBar.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {
                Color.HSVToColor(new float[] {h, 0, v}), Color.HSVToColor(new float[] {h, 1, v})}));
        valBar.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {
                Color.BLACK, Color.HSVToColor(new float[] {h, s, 1})}));
        alphaBar.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {
                color & 0xffffff, color | 0xff000000}));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (updating) {
            return;
        }
        color = Color.HSVToColor(alphaBar.getProgress(), new float[] {
                hueBar.getProgress(), satBar.getProgress() / 100f, valBar.getProgress() / 100f});
        updating = true;
        hexEdit.setText(hexText());
        updating = false;
        refresh();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** Six hex digits keep the current alpha; eight give it too. Other text is left alone. */
    @Override
    public void afterTextChanged(Editable s) {
        if (updating || (s.length() != 6 && s.length() != 8)) {
            return;
        }
        try {
            int c = (int) Long.parseLong(s.toString(), 16);
            apply(s.length() == 6 ? (color & 0xff000000) | c : c, false);
        } catch (NumberFormatException e) {
            // not a hex number yet
        }
    }
}
