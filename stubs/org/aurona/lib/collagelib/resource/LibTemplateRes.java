// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.collagelib.resource;

import org.aurona.lib.collagelib.resource.collage.LibCollageInfo;
import org.aurona.lib.resource.WBImageRes;

import java.util.ArrayList;
import java.util.List;

/** A collage template: its icon and image plus one layout info per cell. */
public class LibTemplateRes extends WBImageRes {
    private final List<LibCollageInfo> collageInfo = new ArrayList<LibCollageInfo>();

    public LibTemplateRes() {
    }

    /** The cells' layout infos, in cell order (empty for templates placed by other means). */
    public List<?> getCollageInfo() {
        return collageInfo;
    }
}
