package com.redniz.snapcamphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.miribex.frame.activity.FrameCollageActivity;
import com.miribex.frame.activity.FrameMultiPhotoSelectorActivity;
import com.miribex.frame.manager.FrameCollageResManager;
import com.miribex.frame.resource.FrameCollageRes;
import com.miribex.frame.view.FrameCollageView;
import com.miribex.instaboxsnap.snappic.activity.SnapPicMainActivity;
import com.miribex.stylephotocollage.Application.StylePhotoCollageApplication;
import com.miribex.stylephotocollage.activity.ShareActivity;
import com.miribex.stylephotocollage.square.SquareActivity;
import com.miribex.stylephotocollage.view.FramesViewProcess;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.aurona.lib.sysphotoselector.MultiPhotoSelectorActivity;
import org.aurona.lib.view.superimage.SuperImageView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Views, the main looper, editors and their shared pictures, as the Robolectric tests drive them. */
public final class TestUi {
    private TestUi() {}

    /** Runs the main looper's tasks that are due. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds (10 s at most), letting background threads finish. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The root and its descendants that are of the type, depth first. */
    public static <T> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** The first of all(root, type), or null. */
    public static <T> T find(View root, Class<T> type) {
        List<T> found = all(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The first view, depth first, whose text (if a TextView) or content description is the text; or null. */
    public static View labelled(View root, String text) {
        for (View v : all(root, View.class)) {
            CharSequence description = v.getContentDescription();
            if (description != null && text.contentEquals(description)
                    || v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        return null;
    }

    /** Clicks the labelled view or its nearest clickable parent (the item that takes the tap). */
    public static void tap(View root, String text) {
        View v = labelled(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Taps the text anywhere in the activity's window. */
    public static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** Starts the editor as the photo picker does: the photo, when not null, in "SelectPicturePath". */
    public static <T extends Activity> T startEditor(Class<T> type, Uri photo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (photo != null) {
            intent.putExtra("SelectPicturePath", photo);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The snap editor on the photo, once it has fitted its picture to the photo's shape. */
    public static SnapPicMainActivity startSnapEditor(Uri photo) throws Exception {
        SnapPicMainActivity a = startEditor(SnapPicMainActivity.class, photo);
        View view = a.findViewById(R.id.squareMainView);
        waitFor(() -> view.getLayoutParams().height > 0 && view.getLayoutParams().width > 0
                && view.getLayoutParams().width != view.getLayoutParams().height);
        return a;
    }

    /** The square editor on the photo, once its "process" fragment (the loading dialog) is gone. */
    public static SquareActivity startSquareEditor(Uri photo) throws Exception {
        SquareActivity a = startEditor(SquareActivity.class, photo);
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("process") == null);
        return a;
    }

    /** The editor the picker opens on done with the photos, started with the picker's intent. */
    public static <T extends Activity> T startFromPicker(
            Class<? extends MultiPhotoSelectorActivity> picker, Class<T> editor, List<Uri> photos) {
        MultiPhotoSelectorActivity p = Robolectric.buildActivity(picker).setup().get();
        p.choosedClick(photos);
        Intent intent = shadowOf(p).getNextStartedActivity();
        assertEquals(editor.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(editor, intent).setup().get();
    }

    /**
     * The frame editor as its picker opens it on two photos: frame item_2_01, saved border page 1
     * item 0; returned once the photos, the sticker surface and the border are ready.
     */
    public static FrameCollageActivity startFrameEditor(Uri... photos) throws Exception {
        TestPhotos.install();
        StylePhotoCollageApplication app = (StylePhotoCollageApplication) RuntimeEnvironment.getApplication();
        app.setPager2Save(1);
        app.setFgResItem2Save(0);
        StylePhotoCollageApplication.setCollageResTemp((FrameCollageRes) new FrameCollageResManager(app, 2).getRes(0));
        Bundle frame = new Bundle();
        frame.putInt("pager", 2);
        FrameMultiPhotoSelectorActivity picker = Robolectric.buildActivity(FrameMultiPhotoSelectorActivity.class,
                new Intent(app, FrameMultiPhotoSelectorActivity.class).putExtra("frame_res", frame)).setup().get();
        picker.choosedClick(Arrays.asList(photos));
        FrameCollageActivity a = Robolectric.buildActivity(FrameCollageActivity.class,
                shadowOf(picker).getNextStartedActivity()).setup().get();
        FrameCollageView view = a.findViewById(R.id.frameCollageView);
        waitFor(() -> all(view, SuperImageView.class).size() == photos.length && view.getSurface_sticker() != null
                && ((FramesViewProcess) a.findViewById(R.id.framesViewProcess)).getBitmap() != null);
        return a;
    }

    /** Waits for the activity to start ShareActivity and decodes the saved JPEG named by its "uri" extra. */
    public static Bitmap sharedPicture(Activity a) throws Exception {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        String path = Uri.parse(next.getStringExtra("uri")).getPath();
        assertTrue(path.endsWith(".jpg"));
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
