package com.redniz.snapcamphoto;

import static com.redniz.snapcamphoto.TestPhotos.QUADRANTS;
import static com.redniz.snapcamphoto.TestPhotos.photo;
import static com.redniz.snapcamphoto.TestUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miribex.instaboxsnap.snappic.activity.SnapPicMainActivity;
import com.miribex.instaboxsnap.snappic.snap.BestDragSnapView;
import com.miribex.stylephotocollage.manager.resource.TplFilterManager;
import com.miribex.stylephotocollage.square.SquareActivity;

import java.time.Duration;
import java.util.function.Consumer;

import org.aurona.instafilter.resource.GPUFilterRes;
import org.aurona.lib.filter.gpu.GPUFilterType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 10 and 11: the snap and square editors started as the photo picker starts them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SnapAndSquareEditorTest {

    @Test
    public void snapFitsThePhotoAddsTagsFiltersFlipsAndSharesIt() throws Exception {
        SnapPicMainActivity a = startSnapEditor(photo(1200, 800, QUADRANTS));
        ViewGroup.LayoutParams lp = a.findViewById(R.id.squareMainView).getLayoutParams();
        assertEquals(1.5f, (float) lp.width / lp.height, 0.01f);

        BestDragSnapView tags = a.findViewById(R.id.drag_snap_view);
        EditText edit = a.findViewById(R.id.edit_tag_text);
        a.findViewById(R.id.snapbt).performClick();
        edit.setText("hello");
        tap(a.findViewById(R.id.vw_tool), "Done");
        a.findViewById(R.id.snapbt).performClick();
        tap(a.findViewById(R.id.vw_tool), "Done");
        assertEquals(1, tags.getChildCount());
        assertEquals("hello", ((TextView) tags.getChildAt(0)).getText().toString());

        a.findViewById(R.id.filterbt).performClick();
        TplFilterManager filters = new TplFilterManager(a);
        int invert = 0;
        while (((GPUFilterRes) filters.getRes(invert)).getFilterType() != GPUFilterType.INVERT) {
            invert++;
        }
        ViewGroup bar = a.findViewById(R.id.layout_sub_toolbar);
        tap(bar, filters.getRes(invert).getName());
        idle();

        // The mended buttons: each bar opens; the editor bar's mirror flips the picture.
        for (int id : new int[]{R.id.ly_frame, R.id.ly_background, R.id.ly_blur, R.id.ly_adjust}) {
            a.findViewById(id).performClick();
            assertEquals(1, bar.getChildCount());
        }
        tap(bar, "Mirror H");

        a.findViewById(R.id.ly_done).performClick();
        Bitmap saved = sharedPicture(a);
        assertEquals(1280, saved.getWidth());
        int topLeft = saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 4);
        assertTrue(Integer.toHexString(topLeft), near(topLeft, Color.YELLOW));
    }

    @Test
    public void snapTextTypedShowsOnTheSavedResult() throws Exception {
        SnapPicMainActivity a = startSnapEditor(photo(1200, 800, Color.BLUE));
        a.findViewById(R.id.ly_label).performClick();
        FrameLayout text = a.findViewById(R.id.instaTextView);
        EditText edit = find(text, EditText.class);
        edit.setText("HELLO");
        tap(text, a.getString(android.R.string.ok));
        a.findViewById(R.id.ly_done).performClick();
        Bitmap saved = sharedPicture(a);
        int notBlue = 0;
        for (int y = 0; y < saved.getHeight(); y += 4) {
            for (int x = 0; x < saved.getWidth(); x += 4) {
                notBlue += near(saved.getPixel(x, y), Color.BLUE) ? 0 : 1;
            }
        }
        assertTrue("text pixels: " + notBlue, notBlue > 100);
    }

    @Test
    public void snapWithoutPictureToastsAndFinishes() {
        SnapPicMainActivity a = startEditor(SnapPicMainActivity.class, null);
        assertEquals("data wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    interface Opener {
        Activity open() throws Exception;
    }

    /** Every third confirmed exit waits for the ad, which never loads, and finishes 5 s later. */
    static void assertExitCounter(Opener opener, Consumer<Activity> back) throws Exception {
        Activity a = null;
        for (int i = 1; i <= 3; i++) {
            a = opener.open();
            back.accept(a);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            assertEquals(i < 3, a.isFinishing());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void snapExitCounter() throws Exception {
        Uri uri = photo(300, 200, QUADRANTS);
        assertExitCounter(() -> startSnapEditor(uri), a -> a.findViewById(R.id.ly_back).performClick());
    }

    @Test
    public void squareShowsThePhotoOnItsBlurSharesItAndCountsExits() throws Exception {
        SquareActivity a = startSquareEditor(photo(1200, 800, QUADRANTS));
        tap(a, "Share");
        Bitmap saved = sharedPicture(a);
        assertEquals(saved.getWidth(), saved.getHeight());
        assertTrue(near(saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 3), Color.RED));
        int band = saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 20);
        assertTrue(Color.red(band) > 150 && Color.blue(band) < 100);

        Uri uri = photo(300, 200, QUADRANTS);
        assertExitCounter(() -> startSquareEditor(uri), s -> tap(s, "Back"));
    }
}
