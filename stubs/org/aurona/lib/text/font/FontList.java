// Stand-in for the outside library org.aurona.lib.text (not served by any registry): small working replacement.
package org.aurona.lib.text.font;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide list of the typefaces text editing may use, in FontManager order.
 */
public class FontList {
    private static List<Typeface> tfList = new ArrayList<Typeface>();

    public static void setTfList(List<Typeface> list) {
        tfList = list;
    }

    public static List<Typeface> getTfList() {
        return tfList;
    }
}
