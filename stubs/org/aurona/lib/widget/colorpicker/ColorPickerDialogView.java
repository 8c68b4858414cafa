package org.aurona.lib.widget.colorpicker;

import java.util.List;
import java.util.Map;

public class ColorPickerDialogView extends android.widget.LinearLayout {
    public ColorPickerDialogView(android.content.Context context, int initialColor) { super(context); }
    public void onOKClick() {  }
    public void setAlphaSliderVisible(boolean visible) {  }
    public void setColor(int color) {  }
    public void setHexValueEnabled(boolean enabled) {  }
    public void setOnColorChangedListener(org.aurona.lib.widget.listener.OnColorChangedListener listener) {  }
    public ColorPickerDialogView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
