/*
 * Lets the user pick photos for a chosen frame collage and forwards them to FrameCollageActivity.
 * The "frame_res" bundle from the starting intent gives the required count under "pager", which
 * also caps the picks. Only an exact match adds the URI strings under "uris" and passes the whole
 * bundle on as "allRes".
 */
package com.miribex.frame.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.redniz.snapcamphoto.R;

import java.util.ArrayList;
import java.util.List;

import org.aurona.lib.sysphotoselector.MultiPhotoSelectorActivity;

public class FrameMultiPhotoSelectorActivity extends MultiPhotoSelectorActivity {
    static String TAG = "CollageMultiPhotoSelectorActivity";
    private Bundle bundle;
    private int pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the starting intent carries "frame_res", as FrameSelectActivity's collage click
        // supplies; without it the next line throws.
        this.bundle = getIntent().getBundleExtra("frame_res");
        this.pager = this.bundle.getInt("pager", 1);
        setMaxPickPhotos(this.pager);
        setSelectorColor(R.color.photo_select_color);
    }

    @Override
    public void choosedClick(List<Uri> paths) {
        // A wrong count shows a toast naming the required number and stays on the picker. For
        // example, pager 3 with 2 picks only shows the toast.
        if (paths.size() == this.pager) {
            ArrayList<String> uri_strings = new ArrayList<>();
            Intent intent = new Intent(this, FrameCollageActivity.class);
            for (int i = 0; i < paths.size(); i++) {
                uri_strings.add(paths.get(i).toString());
            }
            // The received bundle is changed in place, so any "pager" and other entries travel on
            // with the URIs.
            this.bundle.putStringArrayList("uris", uri_strings);
            intent.putExtra("allRes", this.bundle);
            startActivity(intent);
            Log.v(TAG, "choosedClick");
            return;
        }
        Toast.makeText(this, "请选择" + this.pager + "张图片", Toast.LENGTH_LONG).show();
    }
}
