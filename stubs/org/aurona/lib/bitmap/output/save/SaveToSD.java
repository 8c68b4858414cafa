package org.aurona.lib.bitmap.output.save;

import java.util.List;
import java.util.Map;

public class SaveToSD  {
    public static void saveImage(android.content.Context context, android.graphics.Bitmap bitmap, org.aurona.lib.bitmap.output.save.SaveDIR dir, android.graphics.Bitmap.CompressFormat format, org.aurona.lib.bitmap.output.save.SaveDoneListener listener) {  }
    public static void saveImage(android.content.Context context, android.graphics.Bitmap bitmap, org.aurona.lib.bitmap.output.save.SaveDIR dir, String folderName, android.graphics.Bitmap.CompressFormat format, org.aurona.lib.bitmap.output.save.SaveDoneListener listener) {  }
}
