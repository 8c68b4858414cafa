package com.miribex.libsquare;

import java.util.List;
import java.util.Map;

public class LibSquareConfig  {
    public static boolean isShowAd;
    public static int maxQuality;
}
