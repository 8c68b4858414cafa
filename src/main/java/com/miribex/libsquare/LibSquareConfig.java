package com.miribex.libsquare;

/** Settings of the square editors: whether ads take screen room, and the output size (0: 1280). */
public class LibSquareConfig {
    public static boolean isShowAd;
    public static int maxQuality;
}
