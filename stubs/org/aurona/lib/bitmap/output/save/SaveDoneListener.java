// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.bitmap.output.save;

import android.net.Uri;

public interface SaveDoneListener {
    void onSaveDone(String path, Uri uri);

    void onSavingException(Exception e);
}
