// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.widget.listener;

/** Receives the colour a picker commits. */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
