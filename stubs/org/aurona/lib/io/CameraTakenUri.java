// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.io;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class CameraTakenUri  {
    /**
     * The Uri of a camera result: its data Uri, else its "data" thumbnail saved as
     * .tmpb/camera_taken.jpg on external storage; null when it has neither or saving fails.
     */
    public static android.net.Uri uriFromCamera(android.content.Intent data) {
        if (data.getData() != null) {
            return data.getData();
        }
        Bundle extras = data.getExtras();
        Bitmap bmp = extras == null ? null : (Bitmap) extras.getParcelable("data");
        if (bmp == null) {
            return null;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), ".tmpb");
        dir.mkdirs();
        File file = new File(dir, "camera_taken.jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 95, out);
            out.close();
        } catch (Exception e) {
            return null;
        }
        return Uri.fromFile(file);
    }
}
