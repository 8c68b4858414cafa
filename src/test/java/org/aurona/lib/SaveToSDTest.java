package org.aurona.lib;

import static com.redniz.snapcamphoto.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import org.aurona.lib.bitmap.output.save.SaveDIR;
import org.aurona.lib.bitmap.output.save.SaveDoneListener;
import org.aurona.lib.bitmap.output.save.SaveToSD;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveToSDTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static class Result implements SaveDoneListener {
        String path;
        Uri uri;
        Exception error;
        boolean called;

        @Override
        public void onSaveDone(String path, Uri uri) {
            this.path = path;
            this.uri = uri;
            called = true;
        }

        @Override
        public void onSavingException(Exception e) {
            error = e;
            called = true;
        }
    }

    private static Bitmap redBitmap() {
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xffff0000);
        return bmp;
    }

    private static void assertJpegIn(Result r, File folder) throws IOException {
        assertNull(r.error);
        File file = new File(r.path);
        assertTrue(file.exists());
        assertEquals(folder.getAbsolutePath(), file.getParentFile().getAbsolutePath());
        assertTrue(r.path.endsWith(".jpg"));
        assertEquals(Uri.fromFile(file), r.uri);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        FileInputStream in = new FileInputStream(file);
        BitmapFactory.decodeStream(in, null, o);
        in.close();
        assertEquals("image/jpeg", o.outMimeType);
        assertEquals(40, o.outWidth);
    }

    @Test
    public void bothOverloadsWriteJpegUnderPicturesFolder() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        Result named = new Result();
        SaveToSD.saveImage(context, redBitmap(), SaveDIR.PICTURESAPPDIR, "SnapPhotoCollageMaker",
                Bitmap.CompressFormat.JPEG, named);
        waitFor(() -> named.called);
        assertJpegIn(named, new File(pictures, "SnapPhotoCollageMaker"));

        Result plain = new Result();
        SaveToSD.saveImage(context, redBitmap(), SaveDIR.PICTURESAPPDIR, Bitmap.CompressFormat.JPEG, plain);
        waitFor(() -> plain.called);
        String appFolder = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        assertJpegIn(plain, new File(pictures, appFolder));

        Result second = new Result();
        SaveToSD.saveImage(context, redBitmap(), SaveDIR.PICTURESAPPDIR, "SnapPhotoCollageMaker",
                Bitmap.CompressFormat.JPEG, second);
        waitFor(() -> second.called);
        assertTrue(!second.path.equals(named.path));
    }

    @Test
    public void unwritableBitmapReportsException() throws Exception {
        Bitmap bmp = redBitmap();
        bmp.recycle();
        Result r = new Result();
        SaveToSD.saveImage(context, bmp, SaveDIR.PICTURESAPPDIR, "SnapPhotoCollageMaker",
                Bitmap.CompressFormat.JPEG, r);
        waitFor(() -> r.called);
        assertNotNull(r.error);
        assertNull(r.path);
    }
}
