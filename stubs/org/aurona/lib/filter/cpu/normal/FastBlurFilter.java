// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.filter.cpu.normal;

import android.graphics.Bitmap;

/** Blur by two rounds of a box blur across and down (close to a gaussian of that radius). */
public class FastBlurFilter {
    /**
     * Blurs src with the radius in px (below 1: unchanged); into src itself when allowed and
     * mutable, else into a copy.
     */
    public static Bitmap blur(Bitmap src, int radius, boolean canReuseInBitmap) {
        Bitmap bmp = canReuseInBitmap && src.isMutable() && src.getConfig() == Bitmap.Config.ARGB_8888
                ? src : src.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1)
            return bmp;
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] pixels = new int[w * h];
        int[] tmp = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int round = 0; round < 2; round++) {
            blurRows(pixels, tmp, w, h, radius);
            blurRows(tmp, pixels, h, w, radius);
        }
        bmp.setPixels(pixels, 0, w, 0, 0, w, h);
        return bmp;
    }

    /** Box-blurs each row of in (w x h) and writes it transposed into out (h x w). */
    private static void blurRows(int[] in, int[] out, int w, int h, int r) {
        int div = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[row + Math.min(Math.max(i, 0), w - 1)];
                a += p >>> 24;
                red += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int x = 0; x < w; x++) {
                out[x * h + y] = (a / div) << 24 | (red / div) << 16 | (g / div) << 8 | (b / div);
                int pin = in[row + Math.min(x + r + 1, w - 1)];
                int pout = in[row + Math.max(x - r, 0)];
                a += (pin >>> 24) - (pout >>> 24);
                red += ((pin >> 16) & 0xFF) - ((pout >> 16) & 0xFF);
                g += ((pin >> 8) & 0xFF) - ((pout >> 8) & 0xFF);
                b += (pin & 0xFF) - (pout & 0xFF);
            }
        }
    }
}
