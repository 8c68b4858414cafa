package com.google.android.gms.ads;

import java.util.List;
import java.util.Map;

public class AdSize  {
    public static final com.google.android.gms.ads.AdSize BANNER = null;
    public static final com.google.android.gms.ads.AdSize LARGE_BANNER = null;
}
