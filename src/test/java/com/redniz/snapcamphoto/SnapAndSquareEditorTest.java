/*
 * Starts the snap and square editors on generated photos and drives their tool bars by clicks and
 * visible texts. It then checks the tag and sticker layers, the bars that open in the sub tool
 * bar, and the picture handed to sharing. The photos come from TestPhotos.photo, and the start,
 * tap, idle and sharedPicture helpers come from TestUi. Both editors use assertExitCounter, which
 * opens a fresh editor three times and confirms exit each time. The exit count that delays the
 * third exit carries over from one editor instance to the next.
 */
package com.redniz.snapcamphoto;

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
import com.miribex.instaboxsnap.snappic.widget.ISShowTextStickerView;
import com.miribex.stylephotocollage.manager.resource.TplFilterManager;
import com.miribex.stylephotocollage.square.SquareActivity;

import java.time.Duration;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The snap and square editors started as the photo picker starts them. */
@RunWith(RobolectricTestRunner.class)
public class SnapAndSquareEditorTest {

    @Test
    public void snapFitsThePhotoAddsTagsTextFiltersFlipsAndSharesIt() throws Exception {
        SnapPicMainActivity a = startSnapEditor(photo(1200, 800, Color.BLUE));
        ViewGroup.LayoutParams lp = a.findViewById(R.id.squareMainView).getLayoutParams();
        // A 1200 x 800 photo keeps its 3:2 shape in the main view.
        assertEquals(1.5f, (float) lp.width / lp.height, 0.01f);

        BestDragSnapView tags = a.findViewById(R.id.drag_snap_view);
        EditText edit = a.findViewById(R.id.edit_tag_text);
        // Opening the tag editor, typing and pressing Done adds one tag; a second open and Done
        // leaves the count at one.
        a.findViewById(R.id.snapbt).performClick();
        edit.setText("hello");
        tap(a.findViewById(R.id.vw_tool), "Done");
        a.findViewById(R.id.snapbt).performClick();
        tap(a.findViewById(R.id.vw_tool), "Done");
        assertEquals(1, tags.getChildCount());
        assertEquals("hello", ((TextView) tags.getChildAt(0)).getText().toString());

        // Typed text becomes a sticker on the picture's text layer.
        a.findViewById(R.id.ly_label).performClick();
        FrameLayout text = a.findViewById(R.id.instaTextView);
        find(text, EditText.class).setText("HELLO");
        tap(text, a.getString(android.R.string.ok));
        assertEquals(1, find(a.getWindow().getDecorView(), ISShowTextStickerView.class).getStickerCount());

        a.findViewById(R.id.filterbt).performClick();
        // Filters are tapped by their visible names, so the name is read from a TplFilterManager
        // built on the activity.
        TplFilterManager filters = new TplFilterManager(a);
        ViewGroup bar = a.findViewById(R.id.layout_sub_toolbar);
        tap(bar, filters.getRes(1).getName());
        // Idle lets the filter's work finish before the bar is closed.
        idle();
        tap(bar, "\u00D7"); // the filter bar's close mark
        assertEquals(0, bar.getChildCount());

        // The mended buttons: each bar opens in the tool bar's place.
        for (int id : new int[]{R.id.ly_frame, R.id.ly_background, R.id.ly_blur, R.id.ly_adjust}) {
            a.findViewById(id).performClick();
            // Each button replaces the bar's content instead of adding to it, so the bar holds
            // exactly one child every time.
            assertEquals(1, bar.getChildCount());
        }
        // Mirror H is on the last bar opened, the one for ly_adjust.
        tap(bar, "Mirror H");

        a.findViewById(R.id.ly_done).performClick();
        Bitmap saved = sharedPicture(a);
        assertEquals(1280, saved.getWidth());
        // The shared picture is scaled to 1280 wide at the photo's ratio: 1280 * 800 / 1200 =
        // 853.3, so a delta of 1 allows for rounding either way.
        assertEquals(853, saved.getHeight(), 1);
    }

    @Test
    public void snapWithoutPictureToastsAndFinishes() {
        SnapPicMainActivity a = startEditor(SnapPicMainActivity.class, null);
        assertEquals("data wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /**
     * This lets the opener throw checked exceptions, which a Supplier cannot.
     */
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
            // Exits 1 and 2 finish at once; exit 3 is still open after idle.
            assertEquals(i < 3, a.isFinishing());
        }
        // Four seconds are not enough and the fifth finishes it, so the delay lies between 4 and 5
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void snapExitCounter() throws Exception {
        Uri uri = photo(300, 200, Color.BLUE);
        assertExitCounter(() -> startSnapEditor(uri), a -> a.findViewById(R.id.ly_back).performClick());
    }

    @Test
    public void squareShowsThePhotoOnItsBlurSharesItAndCountsExits() throws Exception {
        SquareActivity a = startSquareEditor(photo(1200, 800, Color.BLUE));
        tap(a, "Share");
        Bitmap saved = sharedPicture(a);
        assertTrue(saved.getWidth() > 0);
        // The square editor shares a square picture even though the photo is 3:2.
        assertEquals(saved.getWidth(), saved.getHeight());

        Uri uri = photo(300, 200, Color.BLUE);
        assertExitCounter(() -> startSquareEditor(uri), s -> tap(s, "Back"));
    }
}
