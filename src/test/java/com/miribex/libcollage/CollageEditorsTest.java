/*
 * Runs the collage editor and the free collage editor under Robolectric, each started through its
 * photo picker with three generated one-colour photos, and checks the collage templates and the
 * editor toolbars. setUp builds fresh photo Uris before every test, with external storage reported
 * as mounted. cells reads each placed photo view's layout params into a set of rectangles, so two
 * layouts can be compared without regard to child order. Each editor test runs in the same order:
 * wait until the editor has filled in, tap toolbar entries by their label text, read the shared
 * picture, then leave the editor.
 */
package com.miribex.libcollage;

import static com.redniz.snapcamphoto.TestPhotos.photo;
import static com.redniz.snapcamphoto.TestUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miribex.frame.enumoperations.TemplateSelectOperation;
import com.miribex.frame.resource.FrameCollageRes;
import com.miribex.stylephotocollage.activity.CollageActivity;
import com.miribex.stylephotocollage.activity.CollagePhotoSelector;
import com.miribex.stylephotocollage.activity.FreeCollageActivity;
import com.miribex.stylephotocollage.activity.FreeMultiPhotoSelectorActivity;
import com.miribex.stylephotocollage.manager.resource.collage.TemplateManager;
import com.miribex.stylephotocollage.widget.collage.ViewTemplateHorizonList;
import com.redniz.snapcamphoto.R;
import com.redniz.snapcamphoto.TestPhotos;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.aurona.lib.resource.widget.WBHorizontalListView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The collage and free collage editors started by their pickers, and the templates. */
@RunWith(RobolectricTestRunner.class)
public class CollageEditorsTest {
    /**
     * Rebuilt by setUp for every test, with one Uri per entry of colors, in the same order.
     */
    List<Uri> photos;
    /**
     * One colour per generated photo; the three entries are why the editor tests wait for three
     * photo cells.
     */
    int[] colors = {0xffc03020, 0xff2060c0, 0xff30a040};

    /** Three 320 x 240 JPEGs of one colour each, as file Uris. */
    @Before
    public void setUp() throws Exception {
        TestPhotos.install();
        // Makes code that checks the external storage state before touching files go ahead under
        // the test runtime.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        photos = new ArrayList<>();
        for (int color : colors) {
            photos.add(photo(320, 240, color));
        }
    }

    /** The photo cells shown, as Rect(x, y, width, height) in the view's pixels. */
    static Set<Rect> cells(Activity a) {
        // Each child of ly_collage is taken as one photo cell. The Rect holds width and height in
        // its right and bottom slots, not corners, so a 300 x 200 cell at 10, 20 becomes Rect(10,
        // 20, 300, 200); cells with identical params collapse into one set entry.
        ViewGroup collage = a.findViewById(R.id.ly_collage);
        Set<Rect> set = new HashSet<>();
        for (int i = 0; i < collage.getChildCount(); i++) {
            // The cast requires every child to carry FrameLayout params; any other kind throws
            // ClassCastException.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) collage.getChildAt(i).getLayoutParams();
            set.add(new Rect(lp.leftMargin, lp.topMargin, lp.width, lp.height));
        }
        return set;
    }

    /**
     * Page p of the template selector must hold templates for exactly p + 1 photos, for pages 0 to
     * 8. Template names must be unique across all pages, because names.add returns false on a
     * repeat.
     */
    @Test
    public void templatePagesHoldOneToNinePhotos() {
        Set<String> names = new HashSet<>();
        TemplateSelectOperation pages = new TemplateSelectOperation(RuntimeEnvironment.getApplication());
        for (int page = 0; page < 9; page++) {
            TemplateManager m = pages.getManagerByPage(page, 0, 1);
            int n = page + 1;
            assertTrue(m.getCount() > 0);
            for (int i = 0; i < m.getCount(); i++) {
                FrameCollageRes res = (FrameCollageRes) m.getRes(i);
                assertTrue(names.add(res.getName()));
                assertTrue(m.isRes(res.getName()));
                // Each template needs exactly n position rects and n shapes, one of each per
                // photo.
                assertEquals(n, res.getPosRect().size());
                assertEquals(n, res.getShapes().size());
                assertNotNull(res.getIconBitmap());
                for (int k = 0; k < n; k++) {
                    // Template rects also store x, y, width, height in left, top, right, bottom,
                    // so the cell's right edge is left + right.
                    Rect c = res.getPosRect().get(k); // x, y, width, height
                    assertTrue(c.left >= 0 && c.top >= 0 && c.right > 0 && c.bottom > 0);
                    // Every cell must fit a 960 by 960 canvas; a cell at x 480 with width 480 ends
                    // exactly at 960 and passes.
                    assertTrue(c.left + c.right <= 960 && c.top + c.bottom <= 960);
                    for (int j = 0; j < k; j++) {
                        Rect d = res.getPosRect().get(j);
                        // Each cell is turned into corner form and checked against every earlier
                        // cell of the same template. Rect.intersects is strict, so cells that only
                        // share an edge still pass.
                        assertFalse(Rect.intersects(new Rect(c.left, c.top, c.left + c.right, c.top + c.bottom),
                                new Rect(d.left, d.top, d.left + d.right, d.top + d.bottom)));
                    }
                }
            }
        }
        // Page 9 would hold templates for ten photos and must be empty.
        assertEquals(0, pages.getManagerByPage(9, 0, 1).getCount());
    }

    @Test
    public void collageEditorTemplatesShareAndBack() throws Exception {
        CollageActivity a = startFromPicker(CollagePhotoSelector.class, CollageActivity.class, photos);
        ViewGroup collage = a.findViewById(R.id.ly_collage);
        // Cells may be added after the activity starts, so waiting for three children makes sure
        // the first layout is complete before cells reads it.
        waitFor(() -> collage.getChildCount() == 3);
        Set<Rect> first = cells(a);

        // The strip's second template ("1,1,1": three rows) moves the photos.
        tap(a, a.getString(R.string.l_template));
        ViewTemplateHorizonList strip = find(a.getWindow().getDecorView(), ViewTemplateHorizonList.class);
        WBHorizontalListView list = strip.findViewById(R.id.templateList);
        // The template strip offers six templates for three photos; position 1 is the second of
        // them.
        assertEquals(6, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        assertEquals(3, collage.getChildCount());
        // The new template must place the cells differently; comparing sets ignores the order of
        // the children.
        assertFalse(first.equals(cells(a)));

        // The back key closes the strip before it asks.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // After the first back key the strip is gone and the activity is not finishing, so that
        // key press was used to close the strip.
        assertNull(find(a.getWindow().getDecorView(), ViewTemplateHorizonList.class));
        assertFalse(a.isFinishing());

        tap(a, a.getString(R.string.l_share));
        // The collage's shared picture is 960 pixels square.
        Bitmap out = sharedPicture(a);
        assertEquals(960, out.getWidth());
        assertEquals(960, out.getHeight());

        // Back asks; cancel stays, leave finishes.
        tap(a, a.getString(R.string.l_back));
        // The toolbar back entry shows a confirm dialog instead of finishing. Its positive button
        // keeps the editor open.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs pending main-looper work, so the dismissal and any finish request take effect
        // before the asserts.
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        // The hardware back key shows the same kind of dialog; its negative button finishes the
        // editor.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void freeCollagePlacesThePhotosAndShares() throws Exception {
        FreeCollageActivity a = startFromPicker(FreeMultiPhotoSelectorActivity.class, FreeCollageActivity.class, photos);
        // Photo loading counts as done once the fragment tagged "process" has been removed.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("process") == null);
        tap(a, a.getString(R.string.l_share));
        Bitmap out = sharedPicture(a);
        assertEquals(960, out.getWidth());
        assertEquals(960, out.getHeight());

        tap(a, a.getString(R.string.l_back));
        // The free collage editor has no confirm dialog: the back entry finishes it at once.
        assertTrue(a.isFinishing());
    }
}
