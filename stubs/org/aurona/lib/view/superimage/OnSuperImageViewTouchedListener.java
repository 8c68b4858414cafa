package org.aurona.lib.view.superimage;

import java.util.List;
import java.util.Map;

public interface OnSuperImageViewTouchedListener  {
    void onTouching(boolean isTouching, org.aurona.lib.view.superimage.SuperImageView view);
}
