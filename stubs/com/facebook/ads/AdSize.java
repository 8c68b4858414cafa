package com.facebook.ads;

import java.util.List;
import java.util.Map;

public class AdSize  {
    public static final com.facebook.ads.AdSize BANNER_HEIGHT_50 = null;
    public static final com.facebook.ads.AdSize BANNER_HEIGHT_90 = null;
}
