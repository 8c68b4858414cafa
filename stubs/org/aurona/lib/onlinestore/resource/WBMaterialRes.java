// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.onlinestore.resource;

import java.io.File;

/**
 * A downloaded material group: a folder on disk holding its content, and a unique name.
 */
public class WBMaterialRes extends org.aurona.lib.resource.WBImageRes {
    private String contentFilePath;
    private String uniqueName;

    public String getContentFilePath() {
        return contentFilePath;
    }

    public void setContentFilePath(String path) {
        contentFilePath = path;
    }

    public String getUniqueName() {
        return uniqueName;
    }

    public void setUniqueName(String name) {
        uniqueName = name;
    }

    /** True when the content folder is on disk. */
    public boolean isContentExist() {
        return contentFilePath != null && new File(contentFilePath).isDirectory();
    }
}
