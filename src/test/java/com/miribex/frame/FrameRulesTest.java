/*
 * Robolectric tests of the numbers and lists behind the frame picker and editor, without driving
 * the full screens. They cover the crop size FrameCollageActivity chooses for a photo count under
 * two memory classes, and the counts and order of the border, frame and background-image managers.
 * They also cover the gradient each border resource builds and the bitmap size FramesViewProcess
 * makes for a nine-piece or an image border. Each test builds its own managers from the
 * application context.
 */
package com.miribex.frame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import com.miribex.frame.activity.FrameCollageActivity;
import com.miribex.frame.manager.FrameBorderManager;
import com.miribex.frame.manager.FrameCollageResManager;
import com.miribex.frame.resource.FrameBorderRes;
import com.miribex.frame.resource.FrameCollageRes;
import com.miribex.stylephotocollage.manager.resource.background.mg.ImageManager;
import com.miribex.stylephotocollage.view.FramesViewProcess;
import com.miribex.stylephotocollage.widget.bg.BgRes;
import com.redniz.snapcamphoto.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules beneath the frame picker and the frame collage editor: crop sizes, border and frame lists, border gradients, backgrounds,
 * and the nine-piece border layer.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameRulesTest {
    /**
     * One application context is shared by every manager and view built in this class.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void cropSizeFallsWithPhotoCountAndMemory() {
        // The activity is built but never created, since only getCollageCropSize is called.
        FrameCollageActivity a = Robolectric.buildActivity(FrameCollageActivity.class).get();
        // Rows are memory classes 64 and 32; columns are photo counts 0 to 10. For example, 3
        // photos give 700 at 64 and 500 at 32, and both 0 and 10 photos give 612.
        int[][] want = {{612, 960, 800, 700, 600, 520, 460, 450, 430, 400, 612},
                {612, 800, 600, 500, 400, 340, 300, 300, 280, 260, 612}};
        for (int tier = 0; tier < 2; tier++) {
            // The memory class is changed first and the application's onCreate is run again
            // afterwards, so anything it reads at creation sees the new class.
            shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryClass(tier == 0 ? 64 : 32);
            ((Application) ctx).onCreate();
            for (int n = 0; n <= 10; n++) {
                assertEquals("photos " + n, want[tier][n], a.getCollageCropSize(960, n));
            }
        }
    }

    @Test
    public void borderListsCountAndOrder() {
        FrameBorderManager all = new FrameBorderManager(ctx);
        // 30 = 19 image borders + 11 nine-piece borders.
        assertEquals(30, all.getCount());
        assertEquals(19, new FrameBorderManager(ctx, FrameBorderRes.BorderType.IMAGE).getCount());
        assertEquals(11, new FrameBorderManager(ctx, FrameBorderRes.BorderType.NINE).getCount());
        String[] names = {"ori", "img_border_bd_17", "img_border_bd_32", "img_border_bg_36"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], all.getRes(i).getName());
        }
        // Image borders fill indexes 0 to 18 and nine-piece borders 19 to 29.
        assertEquals("img_border_bd_30", all.getRes(18).getName());
        assertEquals("border11", all.getRes(19).getName());
        assertEquals("border21", all.getRes(29).getName());
        FrameBorderRes nine = (FrameBorderRes) all.getRes(19);
        assertEquals(FrameBorderRes.BorderType.NINE, nine.getBorderType());
        // A nine-piece border's corner images are asset paths under border/<name>/.
        assertEquals("border/border11/l-t.png", nine.getLeftTopCornerUri());
        // "ori" is reachable by index but not by name, and isRes reports false for it; picking it
        // removes the border.
        assertNull(all.getRes("ori"));
        assertFalse(all.isRes("ori"));
    }

    @Test
    public void frameListsCountAndOrder() {
        // Index 0 stands for the -1 full list of 39, which equals the 18 + 7 + 8 + 6 frames for
        // counts 1 to 4.
        int[] counts = {39, 18, 7, 8, 6};
        for (int n = 0; n <= 4; n++) {
            assertEquals(counts[n], new FrameCollageResManager(ctx, n == 0 ? -1 : n).getCount());
        }
        // A count of 5 gives an empty list.
        assertEquals(0, new FrameCollageResManager(ctx, 5).getCount());
        FrameCollageResManager all = new FrameCollageResManager(ctx, -1);
        assertEquals("item_1_12", all.getRes(2).getName());
        assertEquals("item_2_01", all.getRes(18).getName());
        assertEquals("item_2_04", all.getRes(19).getName());
        for (int i = 0; i < all.getCount(); i++) {
            FrameCollageRes res = (FrameCollageRes) all.getRes(i);
            assertEquals(res.getName(), res.getPager(), res.getPosRect().size());
            assertEquals(res.getName(), res.getPager(), res.getShapes().size());
            // The sixth character of a frame name is its photo count; for item_2_01, '2' - '0' =
            // 2, which must match both its cell count and its shape count.
            assertEquals(res.getName().charAt(5) - '0', res.getPager());
        }
    }

    /**
     * Searches the image borders by name and fails the test with that name if none matches.
     */
    private FrameBorderRes border(String name) {
        FrameBorderManager m = new FrameBorderManager(ctx, FrameBorderRes.BorderType.IMAGE);
        for (int i = 0; i < m.getCount(); i++) {
            if (m.getRes(i).getName().equals(name)) {
                return (FrameBorderRes) m.getRes(i);
            }
        }
        throw new AssertionError(name);
    }

    private int color(int id) {
        return ctx.getResources().getColor(id);
    }

    @Test
    public void borderGradientsFollowTheirNames() {
        // Each case holds a name, the expected orientation, and the start and end colour
        // resources; img_border_bd_17 uses one colour for both ends.
        Object[][] cases = {
                {"img_border_bd_24", GradientDrawable.Orientation.TOP_BOTTOM, R.color.border_24_start, R.color.border_24_end},
                {"img_border_bg_36", GradientDrawable.Orientation.TL_BR, R.color.border_36_start, R.color.border_36_end},
                {"img_border_bg_42", GradientDrawable.Orientation.BL_TR, R.color.border_42_start, R.color.border_42_end},
                {"img_border_bd_17", GradientDrawable.Orientation.LEFT_RIGHT, R.color.border_17, R.color.border_17}};
        for (Object[] c : cases) {
            FrameBorderRes res = border((String) c[0]);
            assertEquals(FrameBorderRes.BackgroundType.GRADIENT, res.getBackgroundType());
            GradientDrawable g = res.getGradientDrawable();
            assertEquals((String) c[0], c[1], g.getOrientation());
            assertArrayEquals((String) c[0], new int[] {color((int) c[2]), color((int) c[3])}, g.getColors());
        }
        FrameBorderRes plain = border("img_border_bd_32");
        assertEquals(FrameBorderRes.BackgroundType.NORMAL, plain.getBackgroundType());
        // A NORMAL border still yields a GradientDrawable; here its solid colour is border_14.
        assertEquals(color(R.color.border_14), plain.getGradientDrawable().getColor().getDefaultColor());
    }

    @Test
    public void backgroundImagesBySetAndName() {
        ImageManager all = new ImageManager(ctx, -1);
        // The set 65282 holds two images, the first of them dot_1.
        ImageManager dots = new ImageManager(ctx, 65282);
        assertEquals(12, all.getCount());
        assertEquals(2, dots.getCount());
        assertEquals("dot_1", dots.getRes(0).getName());
        BgRes byName = (BgRes) all.getRes("texture_2");
        assertEquals("bg/texture/2.png", byName.getImageFileName());
        // The same BgRes is found by its name or by its image file path.
        assertEquals(byName, all.getRes("bg/texture/2.png"));
        // The asset is decoded to a bitmap 32 pixels wide.
        assertEquals(32, byName.getLocalImageBitmap().getWidth());
        assertNull(all.getRes("none"));
    }

    @Test
    public void borderLayerTakesTheLayerSizeAndNullRemovesIt() {
        FramesViewProcess layer = new FramesViewProcess(ctx, null);
        // width and height are set directly as fields, with no measure or layout.
        layer.width = 720;
        layer.height = 600;
        layer.changeRes((FrameBorderRes) new FrameBorderManager(ctx, FrameBorderRes.BorderType.NINE).getRes(0));
        assertEquals(720, layer.getBitmap().getWidth());
        assertEquals(600, layer.getBitmap().getHeight());
        // An image border is also drawn at the layer's height.
        layer.changeRes(border("img_border_bd_32"));
        assertEquals(600, layer.getBitmap().getHeight());
        layer.changeRes(null);
        // changeRes(null) leaves no bitmap.
        assertNull(layer.getBitmap());
    }
}
