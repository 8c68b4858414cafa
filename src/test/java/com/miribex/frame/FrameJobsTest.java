package com.miribex.frame;

import static com.redniz.snapcamphoto.TestPhotos.photo;
import static com.redniz.snapcamphoto.TestUi.*;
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
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import com.miribex.frame.activity.FrameCollageActivity;
import com.miribex.frame.activity.FrameMultiPhotoSelectorActivity;
import com.miribex.frame.activity.FrameSelectActivity;
import com.miribex.frame.manager.FrameBorderManager;
import com.miribex.frame.manager.FrameCollageResManager;
import com.miribex.frame.resource.FrameBorderRes;
import com.miribex.frame.view.FrameCollageView;
import com.miribex.stylephotocollage.Application.StylePhotoCollageApplication;
import com.miribex.stylephotocollage.manager.resource.TplFilterManager;
import com.miribex.stylephotocollage.view.FramesViewProcess;
import com.miribex.stylephotocollage.widget.bg.ViewbgBar;
import com.redniz.snapcamphoto.R;
import org.aurona.lib.filter.gpu.GPUFilterType;
import org.aurona.instafilter.resource.GPUFilterRes;
import org.aurona.lib.onlinestore.activity.OnlineBgStoreActivity;
import org.aurona.viewpagerindicator.CirclePageIndicator;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        for (GridView g : all(pager, GridView.class)) {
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
        idle();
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
        idle();
        GridView page1 = grid(borders, bm.getRes(12).getName());
        assertEquals(7, page1.getAdapter().getCount());
        PagerAdapter before = frames.getAdapter();
        page1.performItemClick(null, 2, 2);
        idle();
        StylePhotoCollageApplication app = (StylePhotoCollageApplication) a.getApplication();
        assertEquals(1, app.getPagerFromSaved());
        assertEquals(2, app.getFgResItemFromSaved());
        assertNotSame(before, frames.getAdapter());
        assertEquals(1, borders.getCurrentItem());

        frames.setCurrentItem(1);
        idle();
        grid(frames, fm.getRes(12).getName()).performItemClick(null, 6, 6); // position 18: item_2_01
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FrameMultiPhotoSelectorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getBundleExtra("frame_res").getInt("pager"));
        assertEquals("item_2_01", StylePhotoCollageApplication.getCollageResTemp().getName());
    }

    /** Saves through the top bar's share and decodes the JPEG handed to ShareActivity. */
    static Bitmap share(Activity a) throws Exception {
        tap(a.findViewById(R.id.frameTopBar), a.getString(R.string.l_share));
        return sharedPicture(a);
    }

    /** The editor as the picker opens it: two photos, frame item_2_01, saved border page 1 item 0. */
    static FrameCollageActivity collage() throws Exception {
        return startFrameEditor(photo(320, 240, RED, YELLOW), photo(240, 320, GREEN));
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
        all(root, EditText.class).get(0).setText("Hello frame");
        tap(root, a.getString(android.R.string.ok));
        idle();
        assertTrue(diff(plain, share(a)) > 0);
    }

    @Test
    public void job15PanelsChangeTheResultAndBackClosesThemFirst() throws Exception {
        FrameCollageActivity a = collage();
        FrameCollageView v = a.findViewById(R.id.frameCollageView);
        ViewGroup high = a.findViewById(R.id.highbarlayout);
        ViewGroup bgs = a.findViewById(R.id.bgcontainer);
        Bitmap r0 = v.getResultBitmap();

        a.findViewById(R.id.frame).performClick(); // border list: "ori" removes the border
        all(high, AdapterView.class).get(0).performItemClick(null, 0, 0);
        Bitmap r1 = v.getResultBitmap();
        assertNull(((FramesViewProcess) a.findViewById(R.id.framesViewProcess)).getBitmap());
        assertFalse(near(r0.getPixel(4, 480), r1.getPixel(4, 480)));

        a.findViewById(R.id.ly_blur).performClick(); // blurred first photo behind the collage
        Bitmap r2 = v.getResultBitmap();
        assertTrue(near(r2.getPixel(200, 200), RED));
        SeekBar slider = all(high, SeekBar.class).get(0);
        SeekBar.OnSeekBarChangeListener l = shadowOf(slider).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(slider);
        slider.setProgress(0);
        l.onStopTrackingTouch(slider);
        assertTrue(diff(r2, v.getResultBitmap()) > 0);

        a.findViewById(R.id.frame_bg).performClick(); // background colour
        ViewbgBar bar = all(bgs, ViewbgBar.class).get(0);
        tap(bar, "color_ff2196f3");
        assertTrue(near(v.getResultBitmap().getPixel(200, 200), 0xff2196f3));
        tap(bar, a.getString(R.string.l_more));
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
        tap(high, filters.getRes(invert).getName()); // its item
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
