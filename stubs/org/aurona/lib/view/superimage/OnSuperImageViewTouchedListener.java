// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.view.superimage;

/** Told when a SuperImageView is pressed (true) and released (false). */
public interface OnSuperImageViewTouchedListener {
    void onTouching(boolean isTouching, SuperImageView view);
}
