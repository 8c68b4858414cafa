// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.sysphotoselector;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The grid of the device's photos shared by both selectors: rows of MediaStore.Images, newest
 * first, each shown as a small thumbnail; picked photos get a frame in the selector colour.
 */
class PhotoGrid extends BaseAdapter {
    private static final int COLUMNS = 3;

    final List<Uri> uris = new ArrayList<>();
    final List<Uri> picked = new ArrayList<>();
    int color = Color.rgb(0xff, 0x40, 0x81);

    private final Activity activity;
    private final int cellSize;
    private final LruCache<Uri, Bitmap> thumbs = new LruCache<>(60);

    PhotoGrid(Activity activity) {
        this.activity = activity;
        cellSize = activity.getResources().getDisplayMetrics().widthPixels / COLUMNS;
    }

    /** Reads the photo rows; a null selection lists every photo. */
    void load(String selection, String[] args) {
        uris.clear();
        Cursor c = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, selection, args,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (c != null) {
            int idCol = c.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            while (c.moveToNext()) {
                uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(idCol)));
            }
            c.close();
        }
        notifyDataSetChanged();
    }

    /** The picker's screen: top (its buttons) above the photo grid, whose taps go to listener. */
    View makeScreen(View top, AdapterView.OnItemClickListener listener) {
        GridView grid = new GridView(activity);
        grid.setNumColumns(COLUMNS);
        grid.setAdapter(this);
        grid.setOnItemClickListener(listener);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(top, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public int getCount() {
        return uris.size();
    }

    @Override
    public Object getItem(int position) {
        return uris.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = (ImageView) convertView;
        if (cell == null) {
            cell = new ImageView(activity);
            cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Uri uri = uris.get(position);
        cell.setContentDescription("photo " + position);
        Bitmap bmp = thumbs.get(uri);
        if (bmp == null) {
            bmp = decodeThumb(uri);
            if (bmp != null) {
                thumbs.put(uri, bmp);
            }
        }
        cell.setImageBitmap(bmp);
        boolean on = picked.contains(uri);
        int pad = on ? cellSize / 12 : 2;
        cell.setPadding(pad, pad, pad, pad);
        cell.setBackgroundColor(on ? color : Color.TRANSPARENT);
        return cell;
    }

    /** Decodes the photo sampled down to about the cell size; null when it cannot be read. */
    private Bitmap decodeThumb(Uri uri) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            InputStream in = activity.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, opts);
            in.close();
            opts.inSampleSize = 1;
            while (opts.outWidth / (opts.inSampleSize * 2) >= cellSize
                    && opts.outHeight / (opts.inSampleSize * 2) >= cellSize) {
                opts.inSampleSize *= 2;
            }
            opts.inJustDecodeBounds = false;
            in = activity.getContentResolver().openInputStream(uri);
            Bitmap bmp = BitmapFactory.decodeStream(in, null, opts);
            in.close();
            return bmp;
        } catch (Exception e) {
            return null;
        }
    }
}
