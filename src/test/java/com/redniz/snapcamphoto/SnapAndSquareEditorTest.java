package com.redniz.snapcamphoto;

import static com.miribex.libsquare.SquareViewTest.find;
import static com.miribex.libsquare.SquareViewTest.near;
import static com.miribex.libsquare.SquareViewTest.photo;
import static com.miribex.libsquare.SquareViewTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miribex.instaboxsnap.snappic.activity.SnapPicMainActivity;
import com.miribex.instaboxsnap.snappic.snap.BestDragSnapView;
import com.miribex.stylephotocollage.activity.ShareActivity;
import com.miribex.stylephotocollage.manager.resource.TplFilterManager;
import com.miribex.stylephotocollage.square.SquareActivity;

import java.time.Duration;
import java.util.function.Function;

import org.aurona.instafilter.resource.GPUFilterRes;
import org.aurona.lib.filter.gpu.GPUFilterType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 10 and 11: the snap and square editors started as the photo picker starts them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SnapAndSquareEditorTest {

    static <T extends Activity> T start(Class<T> type, Uri uri) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (uri != null) {
            intent.putExtra("SelectPicturePath", uri);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The view showing the text, or its nearest clickable parent (the item that takes the tap). */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the saved JPEG the editor hands to ShareActivity, and decodes it. */
    static Bitmap shared(Activity a) throws Exception {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        String path = Uri.parse(next.getStringExtra("uri")).getPath();
        assertTrue(path.endsWith(".jpg"));
        try (java.io.InputStream in = new java.io.FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    static SnapPicMainActivity snap(Uri uri) throws Exception {
        SnapPicMainActivity a = start(SnapPicMainActivity.class, uri);
        View view = a.findViewById(R.id.squareMainView);
        waitFor(() -> view.getLayoutParams().height > 0 && view.getLayoutParams().width > 0
                && view.getLayoutParams().width != view.getLayoutParams().height);
        return a;
    }

    @Test
    public void snapFitsThePhotoAddsTagsFiltersFlipsAndSharesIt() throws Exception {
        SnapPicMainActivity a = snap(photo(1200, 800));
        ViewGroup.LayoutParams lp = a.findViewById(R.id.squareMainView).getLayoutParams();
        assertEquals(1.5f, (float) lp.width / lp.height, 0.01f);

        BestDragSnapView tags = a.findViewById(R.id.drag_snap_view);
        EditText edit = a.findViewById(R.id.edit_tag_text);
        a.findViewById(R.id.snapbt).performClick();
        edit.setText("hello");
        withText(a.findViewById(R.id.vw_tool), "Done").performClick();
        a.findViewById(R.id.snapbt).performClick();
        withText(a.findViewById(R.id.vw_tool), "Done").performClick();
        assertEquals(1, tags.getChildCount());
        assertEquals("hello", ((TextView) tags.getChildAt(0)).getText().toString());

        a.findViewById(R.id.filterbt).performClick();
        TplFilterManager filters = new TplFilterManager(a);
        int invert = 0;
        while (((GPUFilterRes) filters.getRes(invert)).getFilterType() != GPUFilterType.INVERT) {
            invert++;
        }
        ViewGroup bar = a.findViewById(R.id.layout_sub_toolbar);
        withText(bar, filters.getRes(invert).getName()).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The mended buttons: each bar opens; the editor bar's mirror flips the picture.
        for (int id : new int[]{R.id.ly_frame, R.id.ly_background, R.id.ly_blur, R.id.ly_adjust}) {
            a.findViewById(id).performClick();
            assertEquals(1, bar.getChildCount());
        }
        withText(bar, "Mirror H").performClick();

        a.findViewById(R.id.ly_done).performClick();
        Bitmap saved = shared(a);
        assertEquals(1280, saved.getWidth());
        int topLeft = saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 4);
        assertTrue(Integer.toHexString(topLeft), near(topLeft, Color.YELLOW));
    }

    @Test
    public void snapTextTypedShowsOnTheSavedResult() throws Exception {
        SnapPicMainActivity a = snap(photo(1200, 800, Color.BLUE));
        a.findViewById(R.id.ly_label).performClick();
        FrameLayout text = a.findViewById(R.id.instaTextView);
        EditText edit = find(text, EditText.class);
        edit.setText("HELLO");
        withText(text, a.getString(android.R.string.ok)).performClick();
        a.findViewById(R.id.ly_done).performClick();
        Bitmap saved = shared(a);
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
        SnapPicMainActivity a = start(SnapPicMainActivity.class, null);
        assertEquals("data wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    interface Opener {
        Activity open() throws Exception;
    }

    /** Every third confirmed exit waits for the ad, which never loads, and finishes 5 s later. */
    static void assertExitCounter(Opener opener, Function<Activity, View> back) throws Exception {
        Activity a = null;
        for (int i = 1; i <= 3; i++) {
            a = opener.open();
            back.apply(a).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i < 3, a.isFinishing());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void snapExitCounter() throws Exception {
        Uri uri = photo(300, 200);
        assertExitCounter(() -> snap(uri), a -> a.findViewById(R.id.ly_back));
    }

    static SquareActivity square(Uri uri) throws Exception {
        SquareActivity a = start(SquareActivity.class, uri);
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("process") == null);
        return a;
    }

    @Test
    public void squareShowsThePhotoOnItsBlurSharesItAndCountsExits() throws Exception {
        SquareActivity a = square(photo(1200, 800));
        withText(a.getWindow().getDecorView(), "Share").performClick();
        Bitmap saved = shared(a);
        assertEquals(saved.getWidth(), saved.getHeight());
        assertTrue(near(saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 3), Color.RED));
        int band = saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 20);
        assertTrue(Color.red(band) > 150 && Color.blue(band) < 100);

        Uri uri = photo(300, 200);
        assertExitCounter(() -> square(uri), s -> withText(s.getWindow().getDecorView(), "Back"));
    }
}
