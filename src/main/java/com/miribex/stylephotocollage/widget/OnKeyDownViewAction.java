package com.miribex.stylephotocollage.widget;

import android.view.KeyEvent;

/**
 * A panel that may handle a key press (the back key) before its activity does.
 */
public interface OnKeyDownViewAction {
    /**
     * Returns true when the panel consumed the key.
     */
    boolean onMyKeyDown(int keyCode, KeyEvent event);
}
