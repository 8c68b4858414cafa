package org.aurona.lib.widget.colorgradient;

import java.util.List;
import java.util.Map;

public class ColorGradientDialogView extends android.widget.LinearLayout {
    public ColorGradientDialogView(android.content.Context context, int[] colors) { super(context); }
    public android.graphics.drawable.Drawable getGradientDrawable() { return null; }
    public void updateGradient() {  }
    public ColorGradientDialogView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
