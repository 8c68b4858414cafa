package com.miribex.stylephotocollage.widget;

import java.util.List;
import java.util.Map;

public interface OnKeyDownViewAction  {
    boolean onMyKeyDown(int keyCode, android.view.KeyEvent event);
}
