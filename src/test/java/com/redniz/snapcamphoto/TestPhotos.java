package com.redniz.snapcamphoto;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Photos made for a test run and the device's MediaStore.Images as the host holds them: a provider
 * for the "media" authority lists the rows (newest first) and opens each row's JPEG.
 */
public final class TestPhotos {
    private static final List<File> ROWS = new ArrayList<>();

    private TestPhotos() {}

    /** Serves ROWS: row id i+1 is ROWS.get(i). */
    public static class Provider extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[] {
                    MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            for (int i = ROWS.size(); i > 0; i--) {
                c.addRow(new Object[] {(long) i, "Camera"});
            }
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        /** MediaStore.scanFile as the device answers it: the file becomes a row, whose Uri comes back. */
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            ROWS.add(new File(path));
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ROWS.size()));
            return out;
        }

        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The file of a row's Uri. */
    public static File file(Uri uri) {
        return ROWS.get((int) ContentUris.parseId(uri) - 1);
    }

    /** Registers the MediaStore provider with no photos; call before starting a picker. */
    public static void install() {
        ROWS.clear();
        Robolectric.setupContentProvider(Provider.class, MediaStore.AUTHORITY);
    }

    /** Makes count photos of different colours and registers them; returns their Uris, oldest first. */
    public static List<Uri> add(int count) throws IOException {
        List<Uri> uris = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + ROWS.size() + ".jpg");
            jpeg(file, 320, 240, 0xff000000 | (0x1f3a5b * (ROWS.size() + 1)));
            ROWS.add(file);
            uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ROWS.size()));
        }
        return uris;
    }

    /** Writes a w x h JPEG of one colour to file. */
    public static File jpeg(File file, int w, int h, int color) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Writes a w x h JPEG of the colour to the cache; returns its file Uri. */
    public static Uri photo(int w, int h, int color) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        return Uri.fromFile(jpeg(file, w, h, color));
    }
}
