/*
 * Runs the template collage editor around shared state. onCreate wires the bars, sizes the square
 * collage and starts the async crop with the activity as its listener. The crop callbacks load the
 * bitmaps and the first template, or finish the activity. mTemplateList and
 * isBottomOperationViewShow track whether the template strip is open; showTemplateList,
 * resetBottomBar and the back key read and change them together. getAdSetting, loadAdView,
 * onShareClick, onStickerItemClicked and onBackImpl2 are hooks for subclasses; in this class they
 * do nothing or just finish.
 */
package com.miribex.libcollage.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miribex.frame.resource.FrameCollageRes;
import com.miribex.frame.view.FrameCollageView;
import com.miribex.lib.bitmap.AsyncBitmapsCrop;
import com.miribex.libcollage.widget.collage.ViewTemplateBottomBar;
import com.miribex.libcollage.widget.collage.ViewTemplateBottomBar.TemplateBottomItem;
import com.miribex.libsquare.widget.label.ISShowTextStickerView;
import com.miribex.stylephotocollage.activity.FullSizeScreenActivity;
import com.miribex.stylephotocollage.manager.resource.collage.TemplateManager;
import com.miribex.stylephotocollage.widget.collage.TemplateTopBar;
import com.miribex.stylephotocollage.widget.collage.ViewTemplateHorizonList;
import com.redniz.snapcamphoto.R;

import java.util.ArrayList;
import java.util.List;

import org.aurona.lib.resource.WBRes;
import org.aurona.lib.sysutillib.ScreenInfoUtil;

/**
 * The template collage editor. The "uris" photos (a string array list) are cropped and shown in
 * the first template for their count in a FrameCollageView; the bottom bar's Template item opens
 * the template strip in ly_sub_function, its Sticker item calls onStickerItemClicked(). tlView is
 * the sticker layer, linked to the collage's own sticker canvas so stickers are part of the
 * result. Top bar share hands the rendered collage to onShareClick; back (top bar or key) calls
 * onBackImpl2(), the key closing an open panel first.
 */
public class TemplateCollageActivity extends FullSizeScreenActivity implements AsyncBitmapsCrop.OnBitmapCropListener {
    /**
     * True only while the template strip is open; the back key uses it to close the strip instead
     * of leaving.
     */
    protected boolean isBottomOperationViewShow;
    protected RelativeLayout ly_sub_function;
    protected ISShowTextStickerView tlView;
    protected ViewTemplateBottomBar viewTemplateBottomBar;
    private FrameCollageView mCollageView;
    /**
     * Non-null exactly while the strip is shown; the bottom bar click tests it to toggle the
     * strip.
     */
    private ViewTemplateHorizonList mTemplateList;
    /**
     * Count of uris passed in, fixed in onCreate; on success it equals the bitmap count, so the
     * strip and the initial template ask TemplateManager for the same set.
     */
    private int mPhotoCount;
    /**
     * 50 dp in pixels; it sizes the collage's free height and the strip's bottom margin.
     */
    private int mBarHeight;

    public TemplateCollageActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_collage);
        mBarHeight = ScreenInfoUtil.dip2px(this, 50);
        TemplateTopBar topBar = (TemplateTopBar) findViewById(R.id.template_top_bar);
        topBar.setOnTemplateTopBarListener(new TemplateTopBar.OnTemplateTopBarListener() {
            @Override
            public void onTopItemClick(TemplateTopBar.TemplateTopBarType itemId) {
                if (itemId == TemplateTopBar.TemplateTopBarType.TOP_BACK)
                    onBackImpl2();
                else if (itemId == TemplateTopBar.TemplateTopBarType.TOP_SHARE)
                    onShareClick(mCollageView.getResultBitmap());
            }
        });
        viewTemplateBottomBar = (ViewTemplateBottomBar) findViewById(R.id.template_bottom_bar);
        viewTemplateBottomBar.setOnTemplateBottomBarItemClickListener(new ViewTemplateBottomBar.OnTemplateBottomBarItemClickListener() {
            @Override
            public void onTemplateBottomBarItemClick(TemplateBottomItem item) {
                // Any item but Sticker toggles the template strip: it closes the strip when open,
                // otherwise it clears the selection and opens it.
                if (item == TemplateBottomItem.Sticker) {
                    onStickerItemClicked();
                } else if (mTemplateList != null) {
                    resetBottomBar();
                } else {
                    resetBottomBar();
                    showTemplateList();
                }
            }
        });

        // The square collage fits the width and the height left by the bars and a banner.
        int side = Math.min(ScreenInfoUtil.screenWidth(this), ScreenInfoUtil.screenHeight(this) - 3 * mBarHeight);
        // For example, on a 1080 x 1920 screen with 150 px bars, side = min(1080, 1920 - 450) =
        // 1080; the params and setViewSize both get it so layout and drawing agree.
        mCollageView = (FrameCollageView) findViewById(R.id.template_collage_view);
        mCollageView.getLayoutParams().width = side;
        mCollageView.getLayoutParams().height = side;
        mCollageView.setViewSize(side, side);
        mCollageView.setViewBackgroundColor(getResources().getColor(R.color.text_light));
        // Created in code and not added to any layout here; its link to the collage's sticker
        // canvas is what puts the stickers into the result.
        tlView = new ISShowTextStickerView(this, null);
        tlView.setStickerCanvasView(mCollageView.getStickerCanvasView());
        ly_sub_function = (RelativeLayout) findViewById(R.id.ly_sub_function);

        LinearLayout adLayout = (LinearLayout) findViewById(R.id.template_ad);
        // Hidden only when a top banner is requested and none loads; with the base's null setting
        // the layout is left as it is.
        if (getAdSetting() == EnumAd.TopAD && !loadAdView(adLayout))
            adLayout.setVisibility(View.GONE);

        List<Uri> uris = new ArrayList<>();
        // A missing extra leaves the list empty, which makes the crop fail and the activity
        // finish.
        List<String> strings = getIntent().getStringArrayListExtra("uris");
        if (strings != null) {
            for (String s : strings)
                uris.add(Uri.parse(s));
        }
        mPhotoCount = uris.size();
        // Fewer photos get larger bitmaps: 1 to 2 photos give 960, 3 to 4 give 720, and 5 or more
        // give 480.
        int cropSize = mPhotoCount <= 2 ? 960 : mPhotoCount <= 4 ? 720 : 480;
        AsyncBitmapsCrop.AsyncBitmapCropExecute(this, uris, cropSize, this);
    }

    private void showTemplateList() {
        mTemplateList = new ViewTemplateHorizonList(this, null);
        // Built fresh on each opening and passed the photo count minus one, the same first
        // argument onBitmapCropSuccess passes.
        mTemplateList.setManager(new TemplateManager(this, mPhotoCount - 1, 0, 1));
        mTemplateList.setOnTemplateChangedListener(new ViewTemplateHorizonList.OnTemplateChangedListener() {
            @Override
            public void onTemplateChanged(Bitmap orgBmp, WBRes rs) {
                // The strip's bitmap is recycled here; only the chosen resource is passed on to
                // the collage.
                if (orgBmp != null)
                    orgBmp.recycle();
                mCollageView.setCollageStyle((FrameCollageRes) rs);
            }
        });
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ly_sub_function.getLayoutParams();
        // Puts the strip above the bottom bar instead of under it.
        lp.bottomMargin = mBarHeight;
        ly_sub_function.setLayoutParams(lp);
        ly_sub_function.addView(mTemplateList, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                ScreenInfoUtil.dip2px(this, 72)));
        viewTemplateBottomBar.setInSelectorStat(TemplateBottomItem.Template, true);
        isBottomOperationViewShow = true;
    }

    @Override
    public void onBitmapCropStart() {
        showProcessDialog();
    }

    @Override
    public void onBitmapCropSuccess(List<Bitmap> bitmaps) {
        dismissProcessDialog();
        // The activity may be closing by the time the crop finishes, so the collage is left alone
        // then.
        if (isFinishing())
            return;
        mCollageView.setCollageBitmaps(bitmaps);
        // Applies the first matching template, if any, so the collage is laid out without a choice
        // from the user.
        TemplateManager manager = new TemplateManager(this, bitmaps.size() - 1, 0, 1);
        if (manager.getCount() > 0)
            mCollageView.setCollageStyle((FrameCollageRes) manager.getRes(0));
    }

    @Override
    public void onBitmapCropFail() {
        dismissProcessDialog();
        // Failure, including no photos at all, ends the editor.
        finish();
    }

    /** Where the banner goes; null (the base) means no banner. */
    public EnumAd getAdSetting() {
        // With null, the banner test in onCreate is false and the ad layout keeps its state.
        return null;
    }

    public boolean isPadScreen() {
        return false;
    }

    /** Puts a banner into layout; true when one was added. The base adds none. */
    public boolean loadAdView(LinearLayout layout) {
        return false;
    }

    /** Receives the rendered collage (the receiver owns it). */
    public void onShareClick(Bitmap result) {
    }

    public void onStickerItemClicked() {
    }

    /** Closes the template strip and shows no bottom item as selected. */
    public void resetBottomBar() {
        if (mTemplateList != null) {
            // Removed from the layout before dispose so it is no longer shown once its resources
            // are freed.
            ly_sub_function.removeView(mTemplateList);
            mTemplateList.dispose();
            mTemplateList = null;
        }
        // Clears the selected state of every bottom item, not only Template.
        for (TemplateBottomItem item : TemplateBottomItem.values())
            viewTemplateBottomBar.setInSelectorStat(item, false);
        isBottomOperationViewShow = false;
    }

    /** Leaves the editor; subclasses may ask first. */
    public void onBackImpl2() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here; any other key goes to the base class.
        if (keyCode != KeyEvent.KEYCODE_BACK)
            return super.onKeyDown(keyCode, event);
        if (isBottomOperationViewShow)
            resetBottomBar();
        else
            onBackImpl2();
        // The back key is always consumed, whether it closed the strip or called onBackImpl2.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the strip if it is still open when the activity ends, then the collage.
        if (mTemplateList != null)
            mTemplateList.dispose();
        mCollageView.dispose();
    }

    public static enum EnumAd { TopAD }
}
