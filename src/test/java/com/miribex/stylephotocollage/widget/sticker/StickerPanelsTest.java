/*
 * Drives the sticker panel (BestStickerBarView) in the snap, square, collage and frame editors
 * under Robolectric, and checks the group and sticker managers against packs written to external
 * files. layout forces a full measure and layout so the panel's pager and grid get children;
 * choose then taps a group tab and a grid item on the page currently shown. eightThenRefused opens
 * the panel through a caller-given Runnable and reads the count through an IntSupplier, so one
 * eight-sticker limit check serves each editor's own sticker view. pack writes a downloaded group
 * where getMaterialList finds it.
 */
package com.miribex.stylephotocollage.widget.sticker;

import static com.redniz.snapcamphoto.TestPhotos.photo;
import static com.redniz.snapcamphoto.TestUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;

import com.miribex.frame.activity.FrameCollageActivity;
import com.miribex.frame.view.FrameCollageView;
import com.miribex.instaboxsnap.snappic.activity.SnapPicMainActivity;
import com.miribex.instaboxsnap.sticker.BestStickerBarView;
import com.miribex.libsquare.widget.label.ISShowTextStickerView;
import com.miribex.stylephotocollage.activity.CollageActivity;
import com.miribex.stylephotocollage.activity.CollagePhotoSelector;
import com.miribex.stylephotocollage.square.SquareActivity;
import com.redniz.snapcamphoto.R;
import com.redniz.snapcamphoto.TestPhotos;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.function.IntSupplier;

import org.aurona.lib.onlinestore.resource.WBMaterialRes;
import org.aurona.lib.sticker.drawonview.StickerCanvasView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The sticker panels of the snap, square, collage and frame editors, and the downloaded sticker groups. */
@RunWith(RobolectricTestRunner.class)
public class StickerPanelsTest {
    /**
     * The application context, set in setUp; pack writes under its external files directory.
     */
    private Context app;

    @Before
    public void setUp() {
        // Makes the external files directory used by pack count as available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = RuntimeEnvironment.getApplication();
    }

    /** Lays the window out at screen size (twice: the pager adds its pages in the first pass). */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        int w = a.getResources().getDisplayMetrics().widthPixels;
        int h = a.getResources().getDisplayMetrics().heightPixels;
        for (int i = 0; i < 2; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
            // idle between the two passes lets posted work, such as the pager adding its pages,
            // run before the second measure.
            idle();
        }
    }

    static BestStickerBarView panel(Activity a) {
        // Returns the panel under the decor view; tests expect null here once the panel has
        // closed.
        return find(a.getWindow().getDecorView(), BestStickerBarView.class);
    }

    /** In the open panel: taps group tab (when not -1), then the sticker at index on the page shown. */
    static void choose(Activity a, int group, int index) {
        layout(a);
        BestStickerBarView panel = panel(a);
        // A group of -1 keeps the tab already shown. Otherwise the tab at that index in the strip
        // is clicked, and layout runs again so the new group's pages exist.
        if (group >= 0) {
            ((ViewGroup) find(panel, HorizontalScrollView.class).getChildAt(0)).getChildAt(group).performClick();
            layout(a);
        }
        ViewPager pager = find(panel, ViewPager.class);
        GridView grid = null;
        // The pager also keeps neighbouring pages as children; the one whose left edge equals the
        // pager's scroll offset is on screen. If none matches, grid stays null and the next line
        // throws NullPointerException.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                grid = find(pager.getChildAt(i), GridView.class); // the page on screen
            }
        }
        // index must lie below the number of grid items actually laid out.
        assertTrue(grid.getChildCount() > index);
        grid.performItemClick(grid.getChildAt(index), index, index);
        idle();
    }

    /** Adds stickers through the panel (each one closes it) up to 8, then the 9th is refused with the toast. */
    static void eightThenRefused(Activity a, Runnable open, IntSupplier count) {
        // Counting starts one above the current count, so only the stickers missing up to eight
        // are added; with one already present, i runs 2 to 8, seven adds. Each pick uses item i %
        // 5, cycling through items 0 to 4 of the page.
        for (int i = count.getAsInt() + 1; i <= 8; i++) {
            open.run();
            assertNotNull(panel(a));
            choose(a, -1, i % 5);
            assertEquals(i, count.getAsInt());
            // Every accepted pick closes the panel.
            assertNull(panel(a));
        }
        // Ninth attempt: the panel opens, the pick is refused, the count stays at 8 and the limit
        // toast is the latest one.
        open.run();
        choose(a, -1, 0);
        assertEquals(8, count.getAsInt());
        assertEquals(a.getString(R.string.max_sticker_toast), ShadowToast.getTextOfLatestToast());
    }

    /** The picture saved on share, with its stickers, is width wide. */
    static void assertShared(Activity a, int width) throws Exception {
        // sharedPicture returns the bitmap saved on share, stickers included.
        assertEquals(width, sharedPicture(a).getWidth());
    }

    /** A downloaded group in the folder the panel reads: folders 1..n of icon.pdata and main.pdata. */
    File pack(String name, int n, int color) throws Exception {
        // Every file is written as a JPEG despite the .pdata ending. Main images are 90 + i wide,
        // so each sticker can be told apart by width; sticker 10 is 100 wide.
        File dir = new File(app.getExternalFilesDir(null), "material/sticker/" + name);
        TestPhotos.jpeg(new File(dir, "group_icon.pdata"), 40, 40, color);
        for (int i = 1; i <= n; i++) {
            TestPhotos.jpeg(new File(dir, i + "/icon.pdata"), 40, 40, color);
            TestPhotos.jpeg(new File(dir, i + "/main.pdata"), 90 + i, 90, color);
        }
        return dir;
    }

    @Test
    public void snapAddsChosenStickersUpToEight() throws Exception {
        SnapPicMainActivity a = startSnapEditor(photo(600, 400, Color.BLUE));
        com.miribex.instaboxsnap.snappic.widget.ISShowTextStickerView stickers =
                find(a.getWindow().getDecorView(), com.miribex.instaboxsnap.snappic.widget.ISShowTextStickerView.class);
        // three built-in groups; the close button closes the panel without adding
        a.findViewById(R.id.stickerbt).performClick();
        // The snap panel has three built-in group tabs.
        ViewGroup tabs = (ViewGroup) find(panel(a), HorizontalScrollView.class).getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        ((ViewGroup) tabs.getParent().getParent().getParent()).getChildAt(1).performClick(); // the close button
        // Closing adds nothing: the panel is gone and the count is still 0.
        assertNull(panel(a));
        assertEquals(0, stickers.getStickerCount());
        eightThenRefused(a, () -> a.findViewById(R.id.stickerbt).performClick(), stickers::getStickerCount);
        // After the refused pick the panel stays open, unlike after an accepted one.
        assertNotNull(panel(a));
        // ly_done saves the picture; the snap editor's picture is 1280 wide.
        a.findViewById(R.id.ly_done).performClick();
        assertShared(a, 1280);
    }

    @Test
    public void squareAddsChosenStickersUpToEight() throws Exception {
        SquareActivity a = startSquareEditor(photo(400, 400, Color.BLUE));
        ISShowTextStickerView stickers = find(a.getWindow().getDecorView(), ISShowTextStickerView.class);
        // The square editor's panel opens from its "Sticker" label, and its shared picture is also
        // 1280 wide.
        eightThenRefused(a, () -> tap(a, "Sticker"), stickers::getStickerCount);
        tap(a, "Share");
        assertShared(a, 1280);
    }

    @Test
    public void collageAddsChosenStickersUpToEight() throws Exception {
        TestPhotos.install();
        // Three photo Uris for the picker, made after install.
        List<Uri> photos = TestPhotos.add(3);
        CollageActivity a = startFromPicker(CollagePhotoSelector.class, CollageActivity.class, photos);
        ViewGroup collage = a.findViewById(R.id.ly_collage);
        waitFor(() -> collage.getChildCount() == 3);
        // Collage stickers live on the FrameCollageView's sticker surface, found from the
        // collage's root view.
        StickerCanvasView stickers = find(collage.getRootView(), FrameCollageView.class).getSurface_sticker();
        eightThenRefused(a, () -> tap(a, a.getString(R.string.l_sticker)), stickers::getStickersCount);
        tap(a, a.getString(R.string.l_share));
        assertShared(a, 960);
    }

    @Test
    public void frameAndSquareAddDownloadedStickersAndFrameStopsAtEight() throws Exception {
        // One pack of three stickers, which shows as a fourth tab after the three built-in groups.
        pack("pack1", 3, Color.MAGENTA);

        FrameCollageActivity f = startFrameEditor(photo(320, 240, Color.BLUE), photo(240, 320, Color.BLUE));
        FrameCollageView view = f.findViewById(R.id.frameCollageView);
        f.findViewById(R.id.frame_sticker).performClick();
        assertEquals(4, ((ViewGroup) find(panel(f), HorizontalScrollView.class).getChildAt(0)).getChildCount());
        // Tab 3 is the downloaded pack and item 2 is its third sticker; the pick adds one sticker
        // and closes the panel.
        choose(f, 3, 2);
        assertEquals(1, view.getSurface_sticker().getStickersCount());
        assertNull(panel(f));
        // Continues from one sticker, so seven more are added before the refusal.
        eightThenRefused(f, () -> f.findViewById(R.id.frame_sticker).performClick(),
                view.getSurface_sticker()::getStickersCount);
        // The share label is searched only inside frameTopBar.
        tap(f.findViewById(R.id.frameTopBar), f.getString(R.string.l_share));
        assertShared(f, 960);

        // The same pack also appears as tab 3 in the square editor's panel.
        SquareActivity a = startSquareEditor(photo(400, 400, Color.BLUE));
        tap(a, "Sticker");
        choose(a, 3, 0);
        assertEquals(1, find(a.getWindow().getDecorView(), ISShowTextStickerView.class).getStickerCount());
        tap(a, "Share");
        assertShared(a, 1280);
    }

    @Test
    public void downloadedGroupsAndMissingFolders() throws Exception {
        File dir = pack("pack1", 12, Color.GREEN);
        List<WBMaterialRes> list = StickerSelectOperation.getMaterialList(app);

        StickerGroupManager groups = new StickerGroupManager(app, 0, list);
        // Four groups: the three built-in ones plus the pack at index 3, named from the pack
        // folder with "_group_icon" and using the 40-pixel group icon.
        assertEquals(4, groups.getCount());
        assertEquals("pack1_group_icon", groups.getRes(3).getName());
        assertEquals(40, groups.getRes(3).getIconBitmap().getWidth());
        // getPagerCount takes only a group index: 3 pages for group 1 and 2 for group 3. The
        // select operation built for group 3 reports the same two pages for the twelve-sticker
        // pack.
        assertEquals(3, StickerGroupManager.getPagerCount(1));
        assertEquals(2, StickerGroupManager.getPagerCount(3));
        assertEquals(2, new StickerSelectOperation(app, 3).getPageCount());

        // The manager returned for group 3 holds all twelve stickers of the pack.
        StickerManager stickers = new StickerSelectOperation(app).getManagerByPage(-1, 3);
        assertEquals(12, stickers.getCount());
        // Index 9 is folder 10, so it is named pack1_name_10 and its main image is 90 + 10 = 100
        // wide.
        assertEquals("pack1_name_10", stickers.getRes(9).getName());
        assertEquals(100, ((StickerRes) stickers.getRes(9)).getLocalImageBitmap().getWidth());

        // A material whose content folder does not exist on disk.
        WBMaterialRes missing = new WBMaterialRes();
        missing.setUniqueName("gone");
        missing.setContentFilePath(new File(dir.getParentFile(), "gone").getPath());
        List<WBMaterialRes> gone = Collections.singletonList(missing);
        assertTrue(!missing.isContentExist());
        // A group with missing content is left out, so only the three built-in groups remain.
        // getPagerCount reads no list, so group 3 still reports 2.
        assertEquals(3, new StickerGroupManager(app, 0, gone).getCount());
        assertEquals(2, StickerGroupManager.getPagerCount(3));
        // Group 3 has no stickers when its folder is missing, while built-in group 0 still holds
        // 20.
        assertEquals(0, new StickerManager(app, 3, gone).getCount());
        assertEquals(20, new StickerManager(app, 0, gone).getCount());
    }
}
