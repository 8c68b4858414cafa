package org.aurona.lib.bitmap.output.save;

import java.util.List;
import java.util.Map;

public interface SaveDoneListener  {
    void onSaveDone(String path, android.net.Uri uri);
    void onSavingException(Exception e);
}
