// Stand-in for the outside library org.aurona.viewpagerindicator (not served by any registry): small working replacement.
package org.aurona.viewpagerindicator;

import android.support.v4.view.ViewPager;

/** A view that shows which page of a ViewPager is current. */
public interface PageIndicator {
    void setCurrentItem(int item);

    void setViewPager(ViewPager pager);
}
