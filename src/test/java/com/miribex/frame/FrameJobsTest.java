package com.miribex.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.miribex.frame.activity.FrameCollageActivity;
import com.miribex.frame.activity.FrameMultiPhotoSelectorActivity;
import com.miribex.frame.activity.FrameSelectActivity;
import com.miribex.frame.manager.FrameBorderManager;
import com.miribex.frame.manager.FrameCollageResManager;
import com.miribex.frame.resource.FrameBorderRes;
import com.miribex.frame.resource.FrameCollageRes;
import com.miribex.frame.view.FrameCollageView;
import com.miribex.stylephotocollage.Application.StylePhotoCollageApplication;
import com.miribex.stylephotocollage.activity.ShareActivity;
import com.miribex.stylephotocollage.manager.resource.TplFilterManager;
import com.miribex.stylephotocollage.view.FramesViewProcess;
import com.miribex.stylephotocollage.widget.bg.ViewbgBar;
import com.redniz.snapcamphoto.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.aurona.lib.filter.gpu.GPUFilterType;
import org.aurona.instafilter.resource.GPUFilterRes;
import org.aurona.lib.onlinestore.activity.OnlineBgStoreActivity;
import org.aurona.lib.view.superimage.SuperImageView;
import org.aurona.viewpagerindicator.CirclePageIndicator;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Jobs 14 and 15: the frame picker and the frame collage editor, on photos made for the run. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameJobsTest {
    private static final int RED = 0xffff0000, YELLOW = 0xffffff00, GREEN = 0xff00c000;

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static <T extends View> List<T> all(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all(((ViewGroup) v).getChildAt(i), type, out);
        }
        return out;
    }

    static View labelled(View root, String text) {
        for (View v : all(root, View.class, new ArrayList<>())) {
            CharSequence t = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
            if (t != null && text.contentEquals(t)) {
                return v;
            }
        }
        return null;
    }

    static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) < 40 && Math.abs(Color.green(a) - Color.green(b)) < 40
                && Math.abs(Color.blue(a) - Color.blue(b)) < 40;
    }

    static int diff(Bitmap a, Bitmap b) {
        int n = 0;
        for (int y = 0; y < a.getHeight(); y += 4) {
            for (int x = 0; x < a.getWidth(); x += 4) {
                n += near(a.getPixel(x, y), b.getPixel(x, y)) ? 0 : 1;
            }
        }
        return n;
    }

    /** The grid on the pager page whose first icon is the resource named first. */
    static GridView grid(ViewPager pager, String first) {
        for (GridView g : all(pager, GridView.class, new ArrayList<>())) {
            if (g.getAdapter().getCount() > 0
                    && first.equals(((org.aurona.lib.resource.WBRes) g.getAdapter().getItem(0)).getName())) {
                return g;
            }
        }
        throw new AssertionError("no page starting with " + first);
    }

    @Test
    public void job14PagersBorderPickAndFramePick() throws Exception {
        FrameSelectActivity a = Robolectric.buildActivity(FrameSelectActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager borders = a.findViewById(R.id.pager_background);
        ViewPager frames = a.findViewById(R.id.pager_frame);
        FrameBorderManager bm = new FrameBorderManager(a, FrameBorderRes.BorderType.IMAGE);
        FrameCollageResManager fm = new FrameCollageResManager(a, -1);
        assertEquals(2, borders.getAdapter().getCount());
        assertEquals(4, frames.getAdapter().getCount());
        assertTrue(a.findViewById(R.id.indicator_background) instanceof CirclePageIndicator);
        assertEquals(12, grid(borders, "ori").getAdapter().getCount());
        assertEquals(12, grid(frames, fm.getRes(0).getName()).getAdapter().getCount());

        borders.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        GridView page1 = grid(borders, bm.getRes(12).getName());
        assertEquals(7, page1.getAdapter().getCount());
        PagerAdapter before = frames.getAdapter();
        page1.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        StylePhotoCollageApplication app = (StylePhotoCollageApplication) a.getApplication();
        assertEquals(1, app.getPagerFromSaved());
        assertEquals(2, app.getFgResItemFromSaved());
        assertNotSame(before, frames.getAdapter());
        assertEquals(1, borders.getCurrentItem());

        frames.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        grid(frames, fm.getRes(12).getName()).performItemClick(null, 6, 6); // position 18: item_2_01
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FrameMultiPhotoSelectorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getBundleExtra("frame_res").getInt("pager"));
        assertEquals("item_2_01", StylePhotoCollageApplication.getCollageResTemp().getName());
    }

    static Uri photo(String name, int w, int h, int top, int bottom) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(bottom);
        Paint p = new Paint();
        p.setColor(top);
        new Canvas(bmp).drawRect(0, 0, w, h / 2f, p);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return Uri.fromFile(file);
    }

    /** The editor as the picker opens it: two photos, frame item_2_01, saved border page 1 item 0. */
    static FrameCollageActivity collage() throws Exception {
        StylePhotoCollageApplication app = (StylePhotoCollageApplication) RuntimeEnvironment.getApplication();
        app.setPager2Save(1);
        app.setFgResItem2Save(0);
        StylePhotoCollageApplication.setCollageResTemp((FrameCollageRes) new FrameCollageResManager(app, 2).getRes(0));
        Bundle frame = new Bundle();
        frame.putInt("pager", 2);
        FrameMultiPhotoSelectorActivity picker = Robolectric.buildActivity(FrameMultiPhotoSelectorActivity.class,
                new Intent(app, FrameMultiPhotoSelectorActivity.class).putExtra("frame_res", frame)).setup().get();
        picker.choosedClick(Arrays.asList(photo("a.jpg", 320, 240, RED, YELLOW), photo("b.jpg", 240, 320, GREEN, GREEN)));
        FrameCollageActivity a = Robolectric.buildActivity(FrameCollageActivity.class,
                shadowOf(picker).getNextStartedActivity()).setup().get();
        waitFor(() -> cells(a).size() == 2 && view(a).getSurface_sticker() != null
                && ((FramesViewProcess) a.findViewById(R.id.framesViewProcess)).getBitmap() != null);
        return a;
    }

    static FrameCollageView view(Activity a) {
        return a.findViewById(R.id.frameCollageView);
    }

    static List<SuperImageView> cells(Activity a) {
        return all(view(a), SuperImageView.class, new ArrayList<>());
    }

    /** Saves through the top bar's share and decodes the JPEG handed to ShareActivity. */
    static Bitmap share(Activity a) throws Exception {
        labelled(a.findViewById(R.id.frameTopBar), a.getString(R.string.l_share)).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        String path = Uri.parse(next.getStringExtra("uri")).getPath();
        assertTrue(path.endsWith(".jpg"));
        try (java.io.InputStream in = new java.io.FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void job15PhotosInShapesUnderSavedBorderSharedWithText() throws Exception {
        FrameCollageActivity a = collage();
        Bitmap border = ((FramesViewProcess) a.findViewById(R.id.framesViewProcess)).getBitmap();
        Bitmap piece = BitmapFactory.decodeStream(a.getAssets().open("border/scale/42/b.png"));
        assertEquals(piece.getPixel(0, 48), border.getPixel(1, border.getHeight() / 2)); // image stretched
        assertEquals(0, Color.alpha(border.getPixel(border.getWidth() / 2, border.getHeight() / 2)));

        Bitmap plain = share(a);
        assertEquals(960, plain.getWidth());
        assertTrue(near(plain.getPixel(598, 150), RED)); // first photo, first shape (310,46 576x454)
        assertTrue(near(plain.getPixel(385, 700), GREEN)); // second photo, second shape (50,400 670x530)
        assertFalse(near(plain.getPixel(70, 700), GREEN)); // outside the second shape's mask
        int edge = plain.getPixel(4, 480);
        assertTrue(Integer.toHexString(edge), near(edge, 0xffe550a3) || Color.red(edge) > Color.green(edge) + 60);

        a.findViewById(R.id.frame_text).performClick();
        ViewGroup root = a.findViewById(R.id.text_root);
        all(root, EditText.class, new ArrayList<>()).get(0).setText("Hello frame");
        ((Button) labelled(root, a.getString(android.R.string.ok))).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(diff(plain, share(a)) > 0);
    }

    @Test
    public void job15PanelsChangeTheResultAndBackClosesThemFirst() throws Exception {
        FrameCollageActivity a = collage();
        FrameCollageView v = view(a);
        ViewGroup high = a.findViewById(R.id.highbarlayout);
        ViewGroup bgs = a.findViewById(R.id.bgcontainer);
        Bitmap r0 = v.getResultBitmap();

        a.findViewById(R.id.frame).performClick(); // border list: "ori" removes the border
        all(high, AdapterView.class, new ArrayList<>()).get(0).performItemClick(null, 0, 0);
        Bitmap r1 = v.getResultBitmap();
        assertNull(((FramesViewProcess) a.findViewById(R.id.framesViewProcess)).getBitmap());
        assertFalse(near(r0.getPixel(4, 480), r1.getPixel(4, 480)));

        a.findViewById(R.id.ly_blur).performClick(); // blurred first photo behind the collage
        Bitmap r2 = v.getResultBitmap();
        assertTrue(near(r2.getPixel(200, 200), RED));
        SeekBar slider = all(high, SeekBar.class, new ArrayList<>()).get(0);
        SeekBar.OnSeekBarChangeListener l = shadowOf(slider).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(slider);
        slider.setProgress(0);
        l.onStopTrackingTouch(slider);
        assertTrue(diff(r2, v.getResultBitmap()) > 0);

        a.findViewById(R.id.frame_bg).performClick(); // background colour
        ViewbgBar bar = all(bgs, ViewbgBar.class, new ArrayList<>()).get(0);
        labelled(bar, "color_ff2196f3").performClick();
        assertTrue(near(v.getResultBitmap().getPixel(200, 200), 0xff2196f3));
        labelled(bar, a.getString(R.string.l_more)).performClick();
        Intent store = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(OnlineBgStoreActivity.class.getName(), store.getComponent().getClassName());
        Activity s = Robolectric.buildActivity(OnlineBgStoreActivity.class, store).setup().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(s).getResultCode());

        a.findViewById(R.id.frame_fx).performClick(); // filter: invert
        TplFilterManager filters = new TplFilterManager(a);
        int invert = 0;
        while (((GPUFilterRes) filters.getRes(invert)).getFilterType() != GPUFilterType.INVERT) {
            invert++;
        }
        ((View) labelled(high, filters.getRes(invert).getName()).getParent()).performClick(); // its item
        int inverted = v.getResultBitmap().getPixel(385, 700);
        assertTrue(Integer.toHexString(inverted), near(inverted, 0xffff3fff));

        assertEquals(1, high.getChildCount());
        Dialog progress = ShadowDialog.getLatestDialog();
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, high.getChildCount());
        assertSame(progress, ShadowDialog.getLatestDialog());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNotSame(progress, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
    }
}
