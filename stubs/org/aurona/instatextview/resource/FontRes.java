// Stand-in for the outside library org.aurona.instatextview (not served by any registry): small working replacement.
package org.aurona.instatextview.resource;

import android.content.Context;
import android.graphics.Typeface;

/**
 * One font: a built-in typeface or a font file under assets.
 */
public class FontRes {
    private Typeface typeface;
    private String assetFile;

    /**
     * Either a typeface, or null and the asset path of a font file.
     */
    public FontRes(Typeface typeface, String assetFile) {
        this.typeface = typeface;
        this.assetFile = assetFile;
    }

    /**
     * Loads the asset font on first use and keeps it.
     */
    public Typeface getFontTypeface(Context context) {
        if (typeface == null && assetFile != null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetFile);
        }
        return typeface;
    }
}
