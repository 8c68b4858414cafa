package org.aurona.lib.widget.listener;

import java.util.List;
import java.util.Map;

public interface OnColorChangedListener  {
    void onColorChanged(int color);
}
