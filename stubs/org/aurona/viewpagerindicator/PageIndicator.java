package org.aurona.viewpagerindicator;

import java.util.List;
import java.util.Map;

public interface PageIndicator  {
    void setCurrentItem(int item);
    void setViewPager(android.support.v4.view.ViewPager pager);
}
