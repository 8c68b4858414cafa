// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.bitmap.output.save;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a bitmap to a new file under Pictures/<folder> on a background thread and reports the
 * file's path and file Uri (or the exception) on the main thread.
 */
public class SaveToSD {
    /** Saves into the folder named after the app's label. */
    public static void saveImage(Context context, Bitmap bitmap, SaveDIR dir, Bitmap.CompressFormat format,
                                 SaveDoneListener listener) {
        String folder = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        saveImage(context, bitmap, dir, folder, format, listener);
    }

    public static void saveImage(final Context context, final Bitmap bitmap, SaveDIR dir, final String folderName,
                                 final Bitmap.CompressFormat format, final SaveDoneListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                File file = null;
                try {
                    file = write(bitmap, folderName, format);
                    MediaScannerConnection.scanFile(context.getApplicationContext(),
                            new String[]{file.getAbsolutePath()}, null, null);
                } catch (Exception e) {
                    error = e;
                }
                final Exception fError = error;
                final File fFile = file;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null)
                            return;
                        if (fError != null)
                            listener.onSavingException(fError);
                        else
                            listener.onSaveDone(fFile.getAbsolutePath(), Uri.fromFile(fFile));
                    }
                });
            }
        }).start();
    }

    private static File write(Bitmap bitmap, String folderName, Bitmap.CompressFormat format) throws IOException {
        if (bitmap == null || bitmap.isRecycled())
            throw new IOException("no bitmap to save");
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                folderName);
        if (!folder.isDirectory() && !folder.mkdirs())
            throw new IOException("cannot create " + folder);
        String ext = format == Bitmap.CompressFormat.PNG ? ".png" : format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        String base = "IMG_" + System.currentTimeMillis();
        File file = new File(folder, base + ext);
        for (int i = 1; file.exists(); i++)
            file = new File(folder, base + "_" + i + ext);
        boolean written = false;
        OutputStream out = new FileOutputStream(file);
        try {
            written = bitmap.compress(format, 100, out);
        } finally {
            out.close();
            if (!written)
                file.delete();
        }
        if (!written)
            throw new IOException("cannot encode the bitmap");
        return file;
    }
}
