/*
 * Robolectric tests that place each frame and collage control in a plain FragmentActivity, lay it
 * out at 600 x 600 through show, tap its child views as a user would, and record what its listener
 * reports in the shared heard list. Most checks compare the content and order of heard, so each
 * listener adds only the values a test expects. Controls that open dialogs are worked through
 * ShadowAlertDialog's latest dialog and the press helper.
 */
package com.miribex.frame.widget;

import static com.redniz.snapcamphoto.TestUi.find;
import static com.redniz.snapcamphoto.TestUi.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.miribex.frame.manager.FrameBorderManager;
import com.miribex.frame.manager.FrameCollageResManager;
import com.miribex.frame.resource.FrameBorderRes;
import com.miribex.frame.resource.FrameCollageRes;
import com.miribex.frame.resource.FrameGroupRes;
import com.miribex.frame.resource.adapter.FrameGroupAdapter;
import com.miribex.instaboxsnap.application.StyleSnapPicApplication;
import com.miribex.stylephotocollage.manager.resource.TplFilterManager;
import com.miribex.stylephotocollage.manager.resource.background.mg.ImageManager;
import com.miribex.stylephotocollage.widget.collage.ViewTemplateFilter;
import com.miribex.stylephotocollage.widget.collage.ViewTemplateFrame;
import com.miribex.stylephotocollage.widget.free.ViewFreeBottomBar;
import com.miribex.stylephotocollage.widget.free.ViewFreeCommonBar;
import com.redniz.snapcamphoto.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aurona.lib.resource.WBImageRes;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.widget.colorgradient.ColorGradientDialogView;
import org.aurona.lib.widget.colorpicker.ColorPickerDialogView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The controls offered to callers, each created in an activity and driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh activity and an empty
     * heard list.
     */
    private final FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final List<Object> heard = new ArrayList<>();

    /**
     * Measuring and laying out the decor view gives the controls real sizes; adapter-backed views
     * such as GridView create their item views only during layout.
     */
    private <T extends View> T show(T v) {
        a.setContentView(v);
        View root = a.getWindow().getDecorView();
        int spec = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY);
        root.measure(spec, spec);
        root.layout(0, 0, 600, 600);
        return v;
    }

    /** The item views of a strip (a scroll view around one row). */
    private static ViewGroup items(View list) {
        // Goes from the scroll view to its single child and then to that child's first child,
        // which holds one view per item.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildAt(0);
    }

    private static void click(View parent, int... ids) {
        for (int id : ids) {
            parent.findViewById(id).performClick();
        }
    }

    /** The view of the given type in the latest dialog. */
    private static <T> T dialogView(Class<T> type) {
        return find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), type);
    }

    /**
     * Runs pending work after the button click, so the dialog's result has reached the listener
     * before the next step.
     */
    private static void press(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    @Test
    public void frameBgNoneColourGradientAndImagePicksReachItsListener() {
        ViewFrameBg bg = show(new ViewFrameBg(a, null));
        bg.setOnFrameBgSeletorListener(new ViewFrameBg.OnFrameBgSeletorListener() {
            public void onNoneClicked() { heard.add("none"); }
            public void onColorChange(int color) { heard.add(color); }
            public void onImageBgChange(WBRes res) { heard.add(((WBImageRes) res).getImageFileName()); }
            public void onFrameSelectorChange(WBRes res) { }
            public void onGradientColorChange(Drawable g) { heard.add(((GradientDrawable) g).getColors()); }
        });
        ViewGroup items = items(bg.findViewById(R.id.bgList));
        // Item 0 is "none", 1 the colour picker, 2 the gradient dialog and 3 the dot images panel,
        // as the taps below use them.
        assertEquals(9, items.getChildCount());
        items.getChildAt(0).performClick();

        // the picker starts white; hue 120 at full saturation is green, reported on OK
        items.getChildAt(1).performClick();
        ColorPickerDialogView picker = dialogView(ColorPickerDialogView.class);
        // In the picker view, child 1 is the hue bar and child 2 the saturation bar.
        SeekBar hue = (SeekBar) picker.getChildAt(1);
        hue.setProgress(120);
        ((SeekBar) picker.getChildAt(2)).setProgress(100);
        press(DialogInterface.BUTTON_POSITIVE);
        // a cancelled move is dropped: the next open starts again at the last chosen colour
        items.getChildAt(1).performClick();
        hue.setProgress(240);
        press(DialogInterface.BUTTON_NEGATIVE);
        items.getChildAt(1).performClick();
        // After the cancel, the reopened picker's hue bar is back at the 120 chosen before.
        assertEquals(120, hue.getProgress());
        press(DialogInterface.BUTTON_POSITIVE);

        // the gradient starts at the resource colours; palette taps change start and end
        items.getChildAt(2).performClick();
        // The first OK, with nothing changed, reports the resource colours asserted as heard[3].
        press(DialogInterface.BUTTON_POSITIVE);
        items.getChildAt(2).performClick();
        ColorGradientDialogView gradient = dialogView(ColorGradientDialogView.class);
        ((ViewGroup) gradient.getChildAt(1)).getChildAt(8).performClick();
        ((ViewGroup) gradient.getChildAt(2)).getChildAt(14).performClick();
        // Palette entry 8 in the start row and entry 14 in the end row are asserted below as blue
        // and black.
        press(DialogInterface.BUTTON_POSITIVE);

        // the dot images open in a panel; a tap reports the image, back closes the panel
        items.getChildAt(3).performClick();
        ViewFrameImageBg panel = find(bg, ViewFrameImageBg.class);
        ImageManager dots = new ImageManager(a, 65282);
        ViewGroup images = items(panel.findViewById(R.id.imgbgList));
        assertEquals(dots.getCount(), images.getChildCount());
        images.getChildAt(1).performClick();
        panel.findViewById(R.id.ly_back).performClick();
        assertNull(find(bg, ViewFrameImageBg.class));

        // The two OKs report green twice; the cancelled move adds nothing.
        assertEquals(Arrays.asList("none", Color.GREEN, Color.GREEN), heard.subList(0, 3));
        assertArrayEquals(new int[] {0xFFFF9A8B, 0xFF6A82FB}, (int[]) heard.get(3));
        assertArrayEquals(new int[] {Color.BLUE, Color.BLACK}, (int[]) heard.get(4));
        assertEquals(((WBImageRes) dots.getRes(1)).getImageFileName(), heard.get(5));
        // Six entries in total: closing the panel with back reports nothing.
        assertEquals(6, heard.size());
    }

    @Test
    public void frameFsListsBordersAndShapesAndReportsTaps() {
        ViewFrameFs fs = show(new ViewFrameFs(a, null));
        fs.setOnViewFrameFsListener(new ViewFrameFs.OnViewFrameFsListener() {
            public void onFrameCollageStyleChange(FrameCollageRes r) { heard.add(r.getName()); }
            public void onFrameBorderStyleChange(FrameBorderRes r) { heard.add(r.getName()); }
            public void onCancelClick() { heard.add("cancel"); }
        });
        FrameBorderManager borders = new FrameBorderManager(a, FrameBorderRes.BorderType.NINE);
        ViewGroup frames = items(fs.findViewById(R.id.frame_hrzList));
        ViewGroup shapes = items(fs.findViewById(R.id.shape_hrzList));
        // The border strip lists every nine-piece border, and the shape strip stays empty until
        // setFrmCollageAdapter(2) fills it with the two-photo frames.
        assertEquals(borders.getCount(), frames.getChildCount());
        assertEquals(0, shapes.getChildCount());
        fs.setFrmCollageAdapter(2);
        FrameCollageResManager collages = new FrameCollageResManager(a, 2);
        assertEquals(collages.getCount(), shapes.getChildCount());
        frames.getChildAt(3).performClick();
        shapes.getChildAt(1).performClick();
        click(fs, R.id.ly_back);
        // Border tap, shape tap and back are reported in that order, with back as "cancel".
        assertEquals(Arrays.asList(borders.getRes(3).getName(), collages.getRes(1).getName(), "cancel"), heard);
    }

    @Test
    public void templateFilterAndFrameStripsShowTheirManagersAndReportTaps() {
        // Both strips go into one LinearLayout, so a single show lays them both out.
        LinearLayout box = show(new LinearLayout(a));
        ViewTemplateFilter filter = new ViewTemplateFilter(a, null);
        // The filter listener has a single method, so a lambda is enough.
        filter.setOnTemplateFilterSeletorListener(rs -> heard.add(rs.getName()));
        ViewTemplateFrame frame = new ViewTemplateFrame(a, null);
        frame.setOnTemplateFrameSeletorListener(new ViewTemplateFrame.OnTemplateFrameSeletorListener() {
            public void onFrameChange(WBRes rs) { heard.add(rs.getName()); }
            public void onFrameCancel() { }
        });
        box.addView(filter);
        box.addView(frame);
        TplFilterManager filters = new TplFilterManager(a);
        FrameBorderManager borders = new FrameBorderManager(a, FrameBorderRes.BorderType.NINE);
        ViewGroup filterItems = items(filter.findViewById(R.id.hrzList));
        ViewGroup frameItems = items(frame.findViewById(R.id.frameList));
        assertEquals(filters.getCount(), filterItems.getChildCount());
        assertEquals(borders.getCount(), frameItems.getChildCount());
        filterItems.getChildAt(2).performClick();
        frameItems.getChildAt(4).performClick();
        assertEquals(Arrays.asList(filters.getRes(2).getName(), borders.getRes(4).getName()), heard);
    }

    @Test
    public void adjustBarsReportTheirValuesAndResetReportsZero() {
        View_Adjust adjust = show(new View_Adjust(a, null));
        adjust.setOnAdjustChangerListener(new View_Adjust.OnAdjustChangerListener() {
            public void onScaleChange(int p) { heard.add("scale " + p); }
            public void onCornerChange(int p) { heard.add("corner " + p); }
            public void onShadowChange(int p) { heard.add("shadow " + p); }
        });
        ((SeekBar) adjust.findViewById(R.id.collage_scale)).setProgress(10);
        ((SeekBar) adjust.findViewById(R.id.collage_corner)).setProgress(20);
        ((SeekBar) adjust.findViewById(R.id.collage_shadow)).setProgress(30);
        adjust.reset();
        // reset reports 0 for each bar, in scale, corner, shadow order, after the three values set
        // by hand.
        assertEquals("[scale 10, corner 20, shadow 30, scale 0, corner 0, shadow 0]", heard.toString());
    }

    @Test
    public void bottomAndCommonBarsReportEachItem() {
        LinearLayout box = show(new LinearLayout(a));
        box.setOrientation(LinearLayout.VERTICAL);
        ViewFrameBottomBar frame = new ViewFrameBottomBar(a);
        // Every bar's listener is heard::add, so each reported value is stored as it arrives.
        frame.setOnFrameBottomBarItemClickListener(heard::add);
        ViewFrameBottomBar_New frameNew = new ViewFrameBottomBar_New(a);
        frameNew.setOnFrameBottomBarItemClickListener(heard::add);
        ViewFreeBottomBar free = new ViewFreeBottomBar(a);
        free.setOnFreeBottomBarItemClickListener(heard::add);
        ViewFreeCommonBar common = new ViewFreeCommonBar(a);
        common.setOnCommonClickedListener(heard::add);
        for (View v : new View[] {frame, frameNew, free, common}) {
            box.addView(v);
        }
        click(frame, R.id.ly_template, R.id.ly_adjust);
        click(frameNew, R.id.frame, R.id.frame_bg, R.id.frame_fx, R.id.frame_text, R.id.frame_sticker, R.id.ly_blur);
        click(free, R.id.ly_bg, R.id.ly_label, R.id.ly_common, R.id.ly_frame, R.id.ly_sticker);
        click(common, R.id.item_reset, R.id.item_scale, R.id.item_blur, R.id.item_shadow, R.id.item_random);
        // The common bar's five taps report 0, 1, 2, 4 and 5; item_random reports 5, and no tap
        // reports 3.
        assertEquals("[F_S, Adjust, Frame_Select, Bg, Fx, Text, Sticker, Blur, Background, label, Common, Frame,"
                + " Sticker, 0, 1, 2, 4, 5]", heard.toString());
    }

    @Test
    public void blurReportsCodeSetProgressOnlyAfterTheFirstTouch() {
        ViewSelectBlur blur = show(new ViewSelectBlur(a));
        // The listener is set straight on the public field.
        blur.mListener = new ViewSelectBlur.OnCropSeekBarChangeListener() {
            public void onStopTrackingTouch(int outer) { heard.add("stop " + outer); }
            public void progressChanged(int type, int p) { heard.add(type + ":" + p); }
        };
        SeekBar bar = blur.findViewById(R.id.seekBarouter);
        blur.setBlurValue(30);
        // A value set from code before any touch reports nothing.
        assertTrue(heard.isEmpty());
        // a touch at the left end drags the bar to 0
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, bar.getHeight() / 2f, 0));
        blur.setBlurValue(40);
        // After the first touch, setBlurValue(40) is reported too.
        assertEquals("[1:0, stop 0, 1:40]", heard.toString());
    }

    @Test
    public void frameGroupGridShowsEachGroupsIcon() {
        FrameGroupRes[] groups = {new FrameGroupRes(), new FrameGroupRes()};
        for (int i = 0; i < 2; i++) {
            groups[i].setContext(a);
            groups[i].setIconType(WBRes.LocationType.ASSERT);
            groups[i].setIconFileName("bg/dot/" + (i + 1) + ".png");
        }
        GridView grid = new GridView(a);
        grid.setAdapter(new FrameGroupAdapter(a, groups));
        show(grid);
        // Two groups give two item views once the grid has been laid out.
        assertEquals(2, grid.getChildCount());
        ImageView icon = grid.getChildAt(1).findViewById(R.id.fs_group);
        // sameAs compares pixels, so the shown icon must match the group's own decoded bitmap.
        assertTrue(((BitmapDrawable) icon.getDrawable()).getBitmap().sameAs(groups[1].getIconBitmap()));
    }

    @Test
    public void snapAppSwapBitmapRecyclesOnlyOnClear() {
        Bitmap first = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Bitmap second = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        StyleSnapPicApplication.setSwapBitmap(first);
        StyleSnapPicApplication.setSwapBitmap(second);
        // Replacing the swap bitmap with another leaves the old one unrecycled.
        assertFalse(first.isRecycled());
        assertSame(second, StyleSnapPicApplication.getSwapBitmap());
        StyleSnapPicApplication.setSwapBitmap(null);
        // Setting null recycles the current bitmap and clears it.
        assertTrue(second.isRecycled());
        assertNull(StyleSnapPicApplication.getSwapBitmap());
    }
}
