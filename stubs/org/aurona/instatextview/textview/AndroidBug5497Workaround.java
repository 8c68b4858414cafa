// Stand-in for the outside library org.aurona.instatextview (not served by any registry): small working replacement.
package org.aurona.instatextview.textview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Full-screen activities do not resize for the soft keyboard: while the keyboard covers more than
 * a quarter of the window, the content view is cut to end where the visible frame ends.
 */
public class AndroidBug5497Workaround {
    public static void assistActivity(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0)
            return;
        final View child = content.getChildAt(0);
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            Rect visible = new Rect();
            child.getWindowVisibleDisplayFrame(visible);
            int full = child.getRootView().getHeight();
            int[] loc = new int[2];
            child.getLocationOnScreen(loc);
            int height = full - visible.bottom > full / 4 ? visible.bottom - loc[1] : ViewGroup.LayoutParams.MATCH_PARENT;
            if (lp != null && lp.height != height) {
                lp.height = height;
                child.requestLayout();
            }
        });
    }
}
