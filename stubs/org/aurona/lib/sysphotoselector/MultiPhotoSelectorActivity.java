// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.sysphotoselector;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the device's photos; a tap picks or unpicks a photo (up to setMaxPickPhotos), and
 * "Done" hands the picked Uris, in picking order, to choosedClick.
 */
public class MultiPhotoSelectorActivity extends android.support.v4.app.FragmentActivity {
    private PhotoGrid grid;
    private int maxPick = 9;

    public MultiPhotoSelectorActivity() {  }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        grid = new PhotoGrid(this);
        grid.load(null, null);
        Button done = new Button(this);
        done.setText("Done");
        done.setContentDescription("Done");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosedClick(new ArrayList<>(grid.picked));
            }
        });
        setContentView(grid.makeScreen(done, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(grid.uris.get(position));
            }
        }));
    }

    private void toggle(Uri uri) {
        if (grid.picked.contains(uri)) {
            grid.picked.remove(uri);
        } else if (grid.picked.size() < maxPick) {
            grid.picked.add(uri);
        } else {
            Toast.makeText(this, "At most " + maxPick + " photos", Toast.LENGTH_SHORT).show();
            return;
        }
        grid.notifyDataSetChanged();
    }

    /** Hook: the user confirmed the picked photos. */
    public void choosedClick(List<android.net.Uri> uris) {  }

    public void setMaxPickPhotos(int max) {
        maxPick = max;
    }

    public void setSelectorColor(int colorResId) {
        grid.color = getResources().getColor(colorResId);
        grid.notifyDataSetChanged();
    }
}
