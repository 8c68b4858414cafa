// Stand-in for the outside library org.aurona.instatextview (not served by any registry): small working replacement.
package org.aurona.instatextview.resource.manager;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

import org.aurona.instatextview.resource.FontRes;

/**
 * The fonts offered for text: the system typefaces and the app's asset font.
 */
public class FontManager {
    private List<FontRes> resList = new ArrayList<FontRes>();

    public FontManager() {
        resList.add(new FontRes(Typeface.DEFAULT, null));
        resList.add(new FontRes(Typeface.SANS_SERIF, null));
        resList.add(new FontRes(Typeface.SERIF, null));
        resList.add(new FontRes(Typeface.MONOSPACE, null));
        resList.add(new FontRes(Typeface.DEFAULT_BOLD, null));
        resList.add(new FontRes(null, "ui/home/MavenProLight-200.otf"));
    }

    public int getCount() {
        return resList.size();
    }

    public FontRes getRes(int pos) {
        return resList.get(pos);
    }
}
