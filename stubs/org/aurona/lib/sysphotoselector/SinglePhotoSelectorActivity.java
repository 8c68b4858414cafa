// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.sysphotoselector;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Grid of the device's photos where a tap picks one (pictureSelected), with buttons for the
 * camera (request 2, into .tmpb/capture.jpg on external storage), the gallery (request 1) and,
 * when shown, a folder list. The subclass handles the results in onActivityResult.
 */
public class SinglePhotoSelectorActivity extends android.support.v4.app.FragmentActivity {
    private PhotoGrid grid;
    private Button dirButton;

    public SinglePhotoSelectorActivity() {  }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        grid = new PhotoGrid(this);
        grid.load(null, null);
        LinearLayout bar = new LinearLayout(this);
        addButton(bar, "Camera", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File dir = new File(Environment.getExternalStorageDirectory(), ".tmpb");
                dir.mkdirs();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(dir, "capture.jpg")));
                try {
                    startActivityForResult(intent, 2);
                } catch (ActivityNotFoundException e) {
                    onCameraTakePictureException("No camera app");
                }
            }
        });
        addButton(bar, "Gallery", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                try {
                    startActivityForResult(intent, 1);
                } catch (ActivityNotFoundException e) {
                    onSelectPictureException("No gallery app");
                }
            }
        });
        dirButton = addButton(bar, "Folders", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnSelectDictoryClicked();
            }
        });
        dirButton.setVisibility(View.GONE);
        setContentView(grid.makeScreen(bar, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pictureSelected(grid.uris.get(position));
            }
        }));
    }

    private Button addButton(LinearLayout bar, String text, View.OnClickListener listener) {
        Button b = new Button(this);
        b.setText(text);
        b.setContentDescription(text);
        b.setOnClickListener(listener);
        bar.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return b;
    }

    /** The folder button was tapped: lists the photo folders; the chosen one fills the grid. */
    public void OnSelectDictoryClicked() {
        Set<String> names = new LinkedHashSet<>();
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null, null);
        if (c != null) {
            while (c.moveToNext()) {
                if (c.getString(0) != null) {
                    names.add(c.getString(0));
                }
            }
            c.close();
        }
        final List<String> items = new ArrayList<>(names);
        items.add(0, "All photos");
        new AlertDialog.Builder(this).setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    grid.load(null, null);
                } else {
                    grid.load(MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?", new String[]{items.get(which)});
                }
            }
        }).show();
    }

    /** Hook: the camera gave no photo. */
    public void onCameraTakePictureException(String errStr) {  }

    /** Hook: the camera photo's Uri. */
    public void onCameraTakePictureFinish(android.net.Uri uri) {  }

    /** Hook: the gallery gave no photo. */
    public void onSelectPictureException(String errStr) {  }

    /** Hook: the gallery photo's Uri. */
    public void onSelectPictureFinish(android.net.Uri uri) {  }

    /** Hook: a photo of the grid was tapped. */
    public void pictureSelected(android.net.Uri uri) {  }

    /** Shows or hides the folder list button. */
    public void setDirListHideIconVisible(boolean visible) {
        dirButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
