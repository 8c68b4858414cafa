// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.onlinestore.resource.manager;

import android.content.Context;

import java.io.File;

/**
 * Deletes the downloaded material folder ("material" in the app's external files folder).
 */
public class ClearSDMaterialFile {
    public static void clearFile(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            return;
        }
        File dir = new File(root, "material");
        ClearCacheMaterial.deleteChildren(dir);
        dir.delete();
    }
}
