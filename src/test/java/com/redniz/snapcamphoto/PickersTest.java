/*
 * Drives each photo picker activity through its grid and buttons, and checks which editor it
 * starts and with which photo Uris. TestPhotos adds the photos for each run, and the grid lists
 * them newest first, so grid position p of n photos maps to photos.get(n - 1 - p). The tap, press
 * and grid helpers click grid cells and buttons found by content description. assertOpens and
 * assertCameraOpensSquare read the next started activity from the Robolectric shadow, so each
 * check must follow the click it is about. The square picker and the home screen's camera item
 * share the camera flow.
 */
package com.redniz.snapcamphoto;

import static com.redniz.snapcamphoto.TestUi.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import com.miribex.frame.activity.FrameCollageActivity;
import com.miribex.frame.activity.FrameMultiPhotoSelectorActivity;
import com.miribex.instaboxsnap.activity.HomeActivity;
import com.miribex.instaboxsnap.snappic.activity.SnapPicMainActivity;
import com.miribex.stylephotocollage.activity.CollageActivity;
import com.miribex.stylephotocollage.activity.CollagePhotoSelector;
import com.miribex.stylephotocollage.activity.FreeCollageActivity;
import com.miribex.stylephotocollage.activity.FreeMultiPhotoSelectorActivity;
import com.miribex.stylephotocollage.square.SquareActivity;
import com.miribex.stylephotocollage.square.SquarePhotoSelectorActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The photo pickers and the camera item, on photos made for the run. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    /**
     * This is the file the camera request points at; assertCameraOpensSquare writes the photo here
     * before handing back the result, as a camera app writes its output.
     */
    private final File capture = new File(Environment.getExternalStorageDirectory(), ".tmpb/capture.jpg");

    @Before
    public void setUp() {
        TestPhotos.install();
        // Reports external storage as mounted before each test, because the camera capture and the
        // saved thumbnail are written under external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void snapPickOpensSnapEditor() throws Exception {
        List<Uri> photos = TestPhotos.add(2);
        // With StartType 2, the square picker hands its pick to the snap editor instead of the
        // square editor and then finishes itself.
        Activity a = Robolectric.buildActivity(SquarePhotoSelectorActivity.class,
                new Intent().putExtra("StartType", 2)).setup().get();
        tap(a, 0); // newest first
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(SnapPicMainActivity.class.getName(), next.getComponent().getClassName());
        // With two photos, position 0 is the newest one, photos.get(1).
        assertEquals(photos.get(1), next.getParcelableExtra("SelectPicturePath"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void squarePickCameraAndGallery() throws Exception {
        List<Uri> photos = TestPhotos.add(3);
        Activity a = Robolectric.buildActivity(SquarePhotoSelectorActivity.class).setup().get();
        press(a, "Camera");
        // The colour only tells this capture apart from the one in the home screen's camera test.
        assertCameraOpensSquare(a, 0xff2040a0);

        a = Robolectric.buildActivity(SquarePhotoSelectorActivity.class).setup().get();
        press(a, "Gallery");
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Gallery uses request code 1 and camera uses request code 2, so the result is routed by
        // its code.
        assertEquals(1, pick.requestCode);
        // A normal gallery result carries the chosen photo as the intent's data Uri.
        Shadows.shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photos.get(0)));
        assertOpens(a, SquareActivity.class, photos.get(0));

        // A result carrying only a thumbnail is saved to a file.
        a = Robolectric.buildActivity(SquarePhotoSelectorActivity.class).setup().get();
        press(a, "Gallery");
        pick = Shadows.shadowOf(a).getNextStartedActivityForResult();
        Intent thumb = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Shadows.shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, thumb);
        // Expected is null here because the saved file's Uri is not known beforehand, so the test
        // checks only that it exists and has content.
        Uri saved = assertOpens(a, SquareActivity.class, null);
        assertTrue(new File(saved.getPath()).length() > 0);

        a = Robolectric.buildActivity(SquarePhotoSelectorActivity.class).setup().get();
        // After the camera step the grid holds four photos: the capture at 0, then photos 2, 1 and
        // 0, so position 3 is photos.get(0).
        tap(a, 3); // the oldest: the scanned capture is the newest photo now
        assertOpens(a, SquareActivity.class, photos.get(0));
    }

    @Test
    public void collagePicksInOrderUpToNine() throws Exception {
        List<Uri> photos = TestPhotos.add(10);
        CollagePhotoSelector a = Robolectric.buildActivity(CollagePhotoSelector.class).setup().get();
        GridView grid = grid(a);
        // Ten photos fill ten cells, one more than the nine a collage takes, so the limit can be
        // reached.
        assertEquals(10, grid.getAdapter().getCount());
        assertNotNull(((ImageView) grid.getAdapter().getView(0, null, grid)).getDrawable());
        // Positions map to photos.get(9 - p): taps on 9, 3 and 5 pick photos 0, 6 and 4, and the
        // uris list keeps that tap order.
        tap(a, 9);
        tap(a, 3);
        tap(a, 5);
        // A fresh view built for a picked position gets the selection colour as its background.
        View cell = grid.getAdapter().getView(9, null, grid);
        assertEquals(a.getResources().getColor(R.color.photo_select_color),
                ((ColorDrawable) cell.getBackground()).getColor());
        press(a, "Done");
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(CollageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList(photos.get(0).toString(), photos.get(6).toString(), photos.get(4).toString()),
                next.getStringArrayListExtra("uris"));

        // Six more picks, of photos 9, 8, 7, 5, 3 and 2, bring the count to nine.
        for (int p : new int[] {0, 1, 2, 4, 6, 7}) {
            tap(a, p);
        }
        tap(a, 8); // the tenth pick
        // The refused tenth pick, position 8 or photos.get(1), only shows this toast and is not
        // added to the list.
        assertEquals("At most 9 photos", ShadowToast.getTextOfLatestToast());
        press(a, "Done");
        List<String> uris = Shadows.shadowOf(a).getNextStartedActivity().getStringArrayListExtra("uris");
        assertEquals(9, uris.size());
        assertTrue(!uris.contains(photos.get(1).toString()));
    }

    @Test
    public void freePickNeedsAPhoto() throws Exception {
        List<Uri> photos = TestPhotos.add(2);
        Activity a = Robolectric.buildActivity(FreeMultiPhotoSelectorActivity.class).setup().get();
        press(a, "Done");
        // Done with nothing picked starts nothing.
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
        tap(a, 0);
        tap(a, 1);
        press(a, "Done");
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(FreeCollageActivity.class.getName(), next.getComponent().getClassName());
        // Taps on 0 and then 1 give photos 1 and then 0, in tap order.
        assertEquals(Arrays.asList(photos.get(1).toString(), photos.get(0).toString()),
                next.getStringArrayListExtra("uris"));
    }

    @Test
    public void framePickNeedsTheExactCount() throws Exception {
        List<Uri> photos = TestPhotos.add(3);
        Bundle res = new Bundle();
        // The pager value in the frame bundle is the exact number of photos the frame needs, here
        // two.
        res.putInt("pager", 2);
        Activity a = Robolectric.buildActivity(FrameMultiPhotoSelectorActivity.class,
                new Intent().putExtra("frame_res", res)).setup().get();
        tap(a, 2);
        press(a, "Done");
        // With one pick of two, the toast names the count, nothing starts and the picker stays
        // open.
        assertEquals("请选择2张图片", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
        assertTrue(!a.isFinishing());
        tap(a, 0);
        press(a, "Done");
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(FrameCollageActivity.class.getName(), next.getComponent().getClassName());
        Bundle all = next.getBundleExtra("allRes");
        assertEquals(2, all.getInt("pager"));
        // The whole frame bundle is passed on with the uris added: tap 2 gave photos.get(0) and
        // tap 0 gave photos.get(2).
        assertEquals(Arrays.asList(photos.get(0).toString(), photos.get(2).toString()),
                all.getStringArrayList("uris"));
    }

    @Test
    public void cameraItemOpensSquareEditor() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.item_camera).performClick();
        assertCameraOpensSquare(home, 0xff40a020);
    }

    /** Checks the camera request, takes a 64 x 48 photo of the colour and checks the square editor opens on it. */
    private void assertCameraOpensSquare(Activity a, int color) throws Exception {
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(2, camera.requestCode);
        // The platform hands the camera the capture file as its MediaStore Uri.
        assertEquals(capture, TestPhotos.file(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        // The JPEG is written only after the request is checked; the result intent is empty, so
        // the picker must read the file it asked for.
        TestPhotos.jpeg(capture, 64, 48, color);
        Shadows.shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        assertOpens(a, SquareActivity.class, Uri.fromFile(capture));
    }

    /** Checks the next started activity and its "SelectPicturePath" (any when expected is null). */
    private static Uri assertOpens(Activity a, Class<?> cls, Uri expected) {
        // Reading the next started activity also removes it from the shadow's queue, so each call
        // checks one start once.
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        Uri uri = next.getParcelableExtra("SelectPicturePath");
        assertNotNull(uri);
        if (expected != null) {
            assertEquals(expected, uri);
        }
        return uri;
    }

    private static void tap(Activity a, int position) {
        GridView grid = grid(a);
        // The position also serves as the item id, and a fresh cell view is built for the click.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    private static void press(Activity a, String description) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Takes the first view whose content description matches; if no view matches, get(0)
        // throws.
        found.get(0).performClick();
    }

    private static GridView grid(Activity a) {
        // Returns the first GridView under the decor view, as found by TestUi.find.
        return find(a.getWindow().getDecorView(), GridView.class);
    }
}
