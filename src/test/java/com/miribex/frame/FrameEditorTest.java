/*
 * Robolectric tests that drive the frame picker and the frame collage editor through their real
 * views, using the TestUi helpers and photos from TestPhotos. The picker test checks how many
 * pages each pager has. It checks that a border pick stores its page and item in the application
 * and rebuilds the frame pager, and that a frame pick starts the multi-photo selector. The editor
 * tests open the editor with two photos through collage(), then check photo placement, border and
 * background, the size of the shared picture, the effect of each panel and the back key, and what
 * happens when a photo cannot be read.
 */
package com.miribex.frame;

import static com.redniz.snapcamphoto.TestPhotos.photo;
import static com.redniz.snapcamphoto.TestUi.*;
import static org.junit.Assert.assertArrayEquals;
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
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.SeekBar;
import com.miribex.frame.activity.FrameCollageActivity;
import com.miribex.frame.activity.FrameMultiPhotoSelectorActivity;
import com.miribex.frame.activity.FrameSelectActivity;
import com.miribex.frame.manager.FrameBorderManager;
import com.miribex.frame.manager.FrameCollageResManager;
import com.miribex.frame.resource.FrameBorderRes;
import com.miribex.frame.resource.FrameCollageRes;
import com.miribex.frame.view.FrameCollageView;
import com.miribex.stylephotocollage.Application.StylePhotoCollageApplication;
import com.miribex.stylephotocollage.manager.resource.TplFilterManager;
import com.miribex.stylephotocollage.view.FramesViewProcess;
import com.miribex.stylephotocollage.widget.bg.ViewbgBar;
import com.redniz.snapcamphoto.R;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.aurona.lib.onlinestore.activity.OnlineBgStoreActivity;
import org.aurona.lib.resource.WBColorRes;
import org.aurona.lib.view.superimage.SuperImageView;
import org.aurona.viewpagerindicator.CirclePageIndicator;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The frame picker and the frame collage editor, on photos made for the run. */
@RunWith(RobolectricTestRunner.class)
public class FrameEditorTest {
    @Before
    public void setUp() {
        // Every test starts with external storage reported as mounted, so any storage-state check
        // in the activities sees it as available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The grid on the pager page whose first icon is the resource named first. */
    static GridView grid(ViewPager pager, String first) {
        // Pages are matched by content rather than by pager index, because a ViewPager can hold
        // the views of several pages at once.
        for (GridView g : all(pager, GridView.class)) {
            // Empty grids are skipped, so getItem(0) is never called on an empty adapter.
            if (g.getAdapter().getCount() > 0
                    && first.equals(((org.aurona.lib.resource.WBRes) g.getAdapter().getItem(0)).getName())) {
                return g;
            }
        }
        throw new AssertionError("no page starting with " + first);
    }

    @Test
    public void pagersBorderPickAndFramePick() throws Exception {
        FrameSelectActivity a = Robolectric.buildActivity(FrameSelectActivity.class).setup().get();
        idle();
        ViewPager borders = a.findViewById(R.id.pager_background);
        ViewPager frames = a.findViewById(R.id.pager_frame);
        // These managers are built separately only to look up the names the pages should start
        // with; -1 selects the full frame list.
        FrameBorderManager bm = new FrameBorderManager(a, FrameBorderRes.BorderType.IMAGE);
        FrameCollageResManager fm = new FrameCollageResManager(a, -1);
        // With 12 icons a page, the 19 image borders make 2 pages (12 + 7), and the 39 frames make
        // 4 pages (12 + 12 + 12 + 3).
        assertEquals(2, borders.getAdapter().getCount());
        assertEquals(4, frames.getAdapter().getCount());
        assertTrue(a.findViewById(R.id.indicator_background) instanceof CirclePageIndicator);
        // "ori" is border 0, so its grid is page 0 and holds a full 12 items.
        assertEquals(12, grid(borders, "ori").getAdapter().getCount());
        assertEquals(12, grid(frames, fm.getRes(0).getName()).getAdapter().getCount());

        borders.setCurrentItem(1);
        idle();
        // getRes(12) is the first border on page 1, which holds the remaining 19 - 12 = 7.
        GridView page1 = grid(borders, bm.getRes(12).getName());
        assertEquals(7, page1.getAdapter().getCount());
        PagerAdapter before = frames.getAdapter();
        // In-page position 2 on page 1 is border 14 in the whole list.
        page1.performItemClick(null, 2, 2);
        idle();
        StylePhotoCollageApplication app = (StylePhotoCollageApplication) a.getApplication();
        // The application saves the pager page (1) and the position within that page (2), not the
        // overall index 14.
        assertEquals(1, app.getPagerFromSaved());
        assertEquals(2, app.getFgResItemFromSaved());
        // A different adapter object shows that the frame pager was rebuilt after the border pick.
        assertNotSame(before, frames.getAdapter());
        assertEquals(1, borders.getCurrentItem());

        frames.setCurrentItem(1);
        idle();
        // Page 1 starts at frame 12, so in-page position 6 is overall index 12 + 6.
        grid(frames, fm.getRes(12).getName()).performItemClick(null, 6, 6); // position 18: item_2_01
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FrameMultiPhotoSelectorActivity.class.getName(), next.getComponent().getClassName());
        // The "pager" extra is the frame's photo count, which is 2 for item_2_01, not the
        // ViewPager page.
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
        // One landscape and one portrait photo, so the two cells receive photos of different
        // orientation.
        return startFrameEditor(photo(320, 240, Color.RED), photo(240, 320, Color.GREEN));
    }

    @Test
    public void photosInShapesUnderSavedBorderSharedWithText() throws Exception {
        FrameCollageActivity a = collage();
        FrameCollageView v = a.findViewById(R.id.frameCollageView);
        View collage = a.findViewById(R.id.ly_collage);
        // Index 12 is page 1 item 0 at 12 borders a page, which is the border the picker test
        // saves.
        FrameBorderRes saved = (FrameBorderRes) new FrameBorderManager(a, FrameBorderRes.BorderType.IMAGE).getRes(12);
        Bitmap border = ((FramesViewProcess) a.findViewById(R.id.framesViewProcess)).getBitmap();
        // The border layer's bitmap takes the collage view's laid-out size.
        assertEquals(v.getLayoutParams().width, border.getWidth());
        assertEquals(v.getLayoutParams().height, border.getHeight());
        // The saved border is a gradient border, and its colours become the collage layout's
        // background.
        assertArrayEquals(saved.getGradientDrawable().getColors(), ((GradientDrawable) collage.getBackground()).getColors());

        // Each photo sits in its shape's cell (item_2_01's cells in 960 x 960, scaled to the view).
        FrameCollageRes frame = StylePhotoCollageApplication.getCollageResTemp();
        // k maps the 960-unit frame coordinates onto the view; for example, a 480-pixel border
        // gives k = 0.5, so a cell whose left is 480 gets a left margin of 240.
        float k = border.getWidth() / 960f;
        List<SuperImageView> photos = all(v, SuperImageView.class);
        for (int i = 0; i < 2; i++) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) photos.get(i).getLayoutParams();
            // The tolerances of 1 and 2 pixels absorb the rounding from scaling by k.
            assertEquals(frame.getPosRect().get(i).left * k, lp.leftMargin, 1);
            // The test compares each posRect's right value with the photo view's width.
            assertEquals(frame.getPosRect().get(i).right * k, lp.width, 2);
        }
        Bitmap plain = share(a);
        // The shared picture is 960 x 960 whatever the on-screen size of the collage.
        assertEquals(960, plain.getWidth());
        assertEquals(960, plain.getHeight());

        a.findViewById(R.id.frame_text).performClick();
        ViewGroup root = a.findViewById(R.id.text_root);
        all(root, EditText.class).get(0).setText("Hello frame");
        tap(root, a.getString(android.R.string.ok));
        idle();
        // Confirming the text dialog adds exactly one sticker, and the share that follows still
        // gives a 960-pixel-wide picture.
        assertEquals(1, v.getSurface_sticker().getStickersCount());
        assertEquals(960, share(a).getWidth());
    }

    @Test
    public void panelsChangeTheResultAndBackClosesThemFirst() throws Exception {
        FrameCollageActivity a = collage();
        View collage = a.findViewById(R.id.ly_collage);
        ViewGroup high = a.findViewById(R.id.highbarlayout);
        ViewGroup bgs = a.findViewById(R.id.bgcontainer);

        // The first button opens the border list in the high bar; item 0 is "ori".
        a.findViewById(R.id.frame).performClick(); // border list: "ori" removes the border
        all(high, AdapterView.class).get(0).performItemClick(null, 0, 0);
        assertNull(((FramesViewProcess) a.findViewById(R.id.framesViewProcess)).getBitmap());

        a.findViewById(R.id.ly_blur).performClick(); // the first photo, blurred, behind the collage
        // The background is now a BitmapDrawable built from the first photo, 400 pixels wide.
        Bitmap blurred = ((BitmapDrawable) collage.getBackground()).getBitmap();
        assertEquals(400, blurred.getWidth());
        SeekBar slider = all(high, SeekBar.class).get(0);
        // The listener is called by hand around setProgress to copy a drag (start, move to 0,
        // stop); the assertion after it checks that the background bitmap was replaced.
        SeekBar.OnSeekBarChangeListener l = shadowOf(slider).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(slider);
        slider.setProgress(0);
        l.onStopTrackingTouch(slider);
        assertNotSame(blurred, ((BitmapDrawable) collage.getBackground()).getBitmap());

        a.findViewById(R.id.frame_bg).performClick(); // background colour
        ViewbgBar bar = all(bgs, ViewbgBar.class).get(0);
        // tap(bar, "color_ff2196f3") picks that colour item, and the collage background becomes a
        // ColorDrawable of that colour.
        tap(bar, "color_ff2196f3");
        assertEquals(0xff2196f3, ((ColorDrawable) collage.getBackground()).getColor());
        tap(bar, a.getString(R.string.l_more));
        // "More" starts the online background store for a result.
        Intent store = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(OnlineBgStoreActivity.class.getName(), store.getComponent().getClassName());
        Activity s = Robolectric.buildActivity(OnlineBgStoreActivity.class, store).setup().get();
        // A store opened and left without a pick reports RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(s).getResultCode());

        a.findViewById(R.id.frame_fx).performClick(); // filter bar: one item a filter
        tap(high, new TplFilterManager(a).getRes(1).getName());

        assertEquals(1, high.getChildCount());
        // The latest dialog is kept before pressing back, so the test can tell whether a back
        // press opened a new one.
        Dialog progress = ShadowDialog.getLatestDialog();
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only empties the open panel; the same dialog is still the latest
        // one.
        assertEquals(0, high.getChildCount());
        assertSame(progress, ShadowDialog.getLatestDialog());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With no panel left, the second back press shows a new dialog, and the activity keeps
        // running.
        assertNotSame(progress, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
    }

    @Test
    public void blurAfterAFailedCropLeavesTheBackground() throws Exception {
        Bundle res = new Bundle();
        // The only URI points to a file that does not exist, so the photo load fails.
        res.putStringArrayList("uris", new ArrayList<>(Arrays.asList(Uri.fromFile(new File("/none.jpg")).toString())));
        FrameCollageActivity a = Robolectric.buildActivity(FrameCollageActivity.class,
                new Intent().putExtra("allRes", res)).setup().get();
        // The test waits until the latest dialog is no longer showing, that is, until the editor
        // has finished loading.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        Drawable before = a.findViewById(R.id.ly_collage).getBackground();
        a.findViewById(R.id.ly_blur).performClick();
        // With no photo to blur, the blur button leaves the background object unchanged and does
        // not close the activity.
        assertSame(before, a.findViewById(R.id.ly_collage).getBackground());
        assertFalse(a.isFinishing());
    }

    @Test
    public void colourBackgroundAndPhotoCopiesBelongToTheView() throws Exception {
        FrameCollageActivity a = collage();
        FrameCollageView v = a.findViewById(R.id.frameCollageView);
        WBColorRes blue = new WBColorRes();
        blue.setColorValue(Color.BLUE);
        // setBackground is called with the mode value 2 and a WBColorRes, and the collage layout
        // gets a ColorDrawable of that colour.
        v.setBackground(2, blue);
        assertEquals(Color.BLUE, ((ColorDrawable) a.findViewById(R.id.ly_collage).getBackground()).getColor());

        // copy gives an immutable bitmap that belongs to the test, not to the view.
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, false);
        v.setCollageBitmaps(Arrays.asList(photo));
        v.dispose();
        // dispose must not recycle bitmaps the caller passed in through setCollageBitmaps.
        assertFalse(photo.isRecycled());
    }
}
