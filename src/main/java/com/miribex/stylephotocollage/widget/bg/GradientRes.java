package com.miribex.stylephotocollage.widget.bg;

/**
 * A gradient background of the background bar; colours, direction and getGradientDrawable are the
 * libsquare GradientRes's.
 */
public class GradientRes extends com.miribex.libsquare.manager.res.GradientRes {
}
