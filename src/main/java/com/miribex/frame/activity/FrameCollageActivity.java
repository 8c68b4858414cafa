/*
 * Turns a list of picked photos into an editable framed collage and saves the result for sharing.
 * onCreate reads the image URIs from the intent, then crops them off the main thread to a size
 * picked from the image count and the device memory class. The crop callback gives the bitmaps to
 * a FrameCollageView together with the application's stored collage style, a default gradient
 * background and the saved border. The bottom bar opens one panel at a time (border, blur,
 * background, filter, text or sticker), and each panel field is non-null only while that panel is
 * open, so a second tap closes it. Every open or close goes through resetBottomBar and one of the
 * setLayout methods, which place the square collage vertically in the space the bars leave. The
 * top bar's share action draws the text layer onto the collage, saves it as a JPEG and opens the
 * share screen.
 */
package com.miribex.frame.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.miribex.frame.manager.FrameBorderManager;
import com.miribex.frame.manager.FrameCollageResManager;
import com.miribex.frame.resource.FrameBorderRes;
import com.miribex.frame.resource.FrameCollageRes;
import com.miribex.frame.view.FrameCollageView;
import com.miribex.frame.widget.ViewFrameBottomBar_New;
import com.miribex.frame.widget.ViewSelectBlur;
import com.miribex.frame.widget.View_FS_Border;
import com.miribex.lib.animation.AnimationTools;
import com.miribex.lib.bitmap.AsyncBitmapsCrop;
import com.miribex.lib.bitmap.BitmapDbUtil;
import com.miribex.libcollage.filter.LibCollageFilterBarView;
import com.miribex.libsquare.widget.label.ISShowTextStickerView;
import com.miribex.libsticker.StickerLibChooseView;
import com.miribex.stylephotocollage.Application.StylePhotoCollageApplication;
import com.miribex.stylephotocollage.activity.FullSizeScreenActivity;
import com.miribex.stylephotocollage.activity.ShareActivity;
import com.miribex.stylephotocollage.activity.SysConfig;
import com.miribex.stylephotocollage.widget.OnKeyDownViewAction;
import com.miribex.stylephotocollage.widget.bg.BgRes;
import com.miribex.stylephotocollage.widget.bg.GradientRes;
import com.miribex.stylephotocollage.widget.bg.ViewbgBar;
import com.miribex.stylephotocollage.widget.collage.TemplateTopBar;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.redniz.snapcamphoto.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.aurona.instafilter.resource.GPUFilterRes;
import org.aurona.instatextview.resource.FontRes;
import org.aurona.instatextview.resource.manager.FontManager;
import org.aurona.instatextview.textview.InstaTextView;
import org.aurona.lib.bitmap.BitmapCrop;
import org.aurona.lib.bitmap.output.save.SaveDIR;
import org.aurona.lib.bitmap.output.save.SaveDoneListener;
import org.aurona.lib.bitmap.output.save.SaveToSD;
import org.aurona.lib.filter.cpu.normal.FastBlurFilter;
import org.aurona.lib.onlinestore.activity.OnlineBgStoreActivity;
import org.aurona.lib.resource.WBColorRes;
import org.aurona.lib.resource.WBImageRes;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.sysutillib.PreferencesUtil;
import org.aurona.lib.sysutillib.ScreenInfoUtil;
import org.aurona.lib.text.EditTextUtil;
import org.aurona.lib.text.util.AndroidBug5497Workaround;

/**
 * Acts as its own crop listener, so the three onBitmapCrop callbacks below are what
 * AsyncBitmapsCrop calls back into once onCreate starts the crop.
 */
public class FrameCollageActivity extends FullSizeScreenActivity implements AsyncBitmapsCrop.OnBitmapCropListener{
    /**
     * Holds the "allRes" bundle from the launching intent. Only its "uris" string list is read.
     */
    private Bundle bundle;
    /**
     * Parsed from the bundle's string list in the same order, and passed in that order to the
     * cropper.
     */
    List<Uri> uris;
    /**
     * The activity owns these cropped bitmaps. They are replaced on crop success, the first one is
     * the blur source, and all of them are recycled in onDestroy.
     */
    private List<Bitmap> mSrcBitmap = new ArrayList<>();
    private AdView adViewFacebook;
    private com.google.android.gms.ads.AdView adViewGoogle;
    private int mAdHeight = 0;

    //屏幕统一尺寸
    int sys_img_quality = 960;


    /**
     * 底部按钮
     */
    private FrameLayout highbarlayout;
    /**
     * bgcontainer hosts the background bar and the sticker chooser. highbarlayout hosts the
     * border, blur and filter panels. resetBottomBar empties both.
     */
    private FrameLayout bgcontainer;
    private ViewFrameBottomBar_New bottomBar;
    /**
     * 操作界面
     */
    private FrameLayout ly_sub_function;
    /**
     * Non-null only while the border panel is shown. onFrameItemClicked uses this to decide
     * between opening and closing.
     */
    private com.miribex.frame.widget.View_FS_Border border;
    private LibCollageFilterBarView filter_bottom_bar;
    private ViewSelectBlur mViewSelectBlur;
    private ViewbgBar mViewbgBar;
    /**
     * When true, Back closes the open panel instead of showing the leave-confirmation dialog.
     */
    private boolean isBottomOperationViewShow = false;

    /**
     * Header
     */
    private TemplateTopBar frameTopBar;

    /**
     * 拼图视图
     */
    private FrameCollageView mFrmCollageView;
    /**
     * Set when the online background store is opened, and re-checked in onActivityResult. onResume
     * rebuilds the background bar when it is still true.
     */
    boolean updatebgBarFlag = false;

    //高度
    private final int animationDuration = 300;
    /**
     * Pixel height of the most recently opened panel. It is also the distance the panel slides up
     * from when it appears.
     */
    private int height = 0;
    private int topBarHeight;
    /**
     * Chooses the height budget in setLayout_frame. It is true only for the 200 dp background bar,
     * which subtracts 100 dp instead of 30 dp.
     */
    private boolean translateLonger = false;

    boolean sharing = false;
    /**
     * 底图信息
     */
    private View ly_container;
    /**
     * Holds the composed share image until a save callback recycles it and clears the field.
     */
    private Bitmap shareBitmap = null;
    /**
     * Sample image from the assets that the filter bar uses. It is loaded on demand and recycled
     * in setLayoutReset, so each filter-bar opening reloads it.
     */
    private Bitmap fxSample = null;
    private final String sampleFile = "filter/mm.jpg";
    private EditTextUtil mEditTextUtil;
    private ISShowTextStickerView stickerView;
    private StickerLibChooseView mViewStickerBar;
    /**
     * Slider position of the blur panel. It is kept across openings, and setBlurBackground
     * receives it divided by 100, so 30 gives 0.3.
     */
    int mBlurProgress = 30;
    /**
     * Blur source. It refers to mSrcBitmap's first element rather than a copy, so it is recycled
     * with the source list in onDestroy.
     */
    Bitmap bgBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_collage);
        // The launching intent must carry an "allRes" bundle that holds a "uris" string list.
        // Neither the bundle nor the list is null-checked here.
        bundle = getIntent().getBundleExtra("allRes");
        List<String> string_uris = bundle.getStringArrayList("uris");
        uris = new ArrayList<Uri>();
        for(int i = 0; i < string_uris.size(); i++){
            uris.add(Uri.parse(string_uris.get(i)));
        }

        // 50 dp in pixels. Besides the top bar height, it is the ad banner's top offset, and
        // setLayoutReset doubles it for the container margin.
        topBarHeight = ScreenInfoUtil.dip2px(this, 50);
        List<Typeface> tfList = new LinkedList<Typeface>();
        FontManager fManager = new FontManager();
        int count = fManager.getCount();
        for( int item = 0; item < count; ++item )
        {
            FontRes fontRes = fManager.getRes(item);
            tfList.add(fontRes.getFontTypeface( this ));
        }
        // The typeface list is built in FontManager index order and set before initView and
        // initInstaTextView run.
        InstaTextView.setTfList(tfList);

        // initView must run before initInstaTextView, which reads mFrmCollageView. Both must run
        // before setLayoutReset, which uses frameTopBar and ly_container.
        initView();
        initInstaTextView();

        // The AsyncTask class is loaded first. Any Throwable from that or from the banner request
        // is swallowed, so the editor still opens without an ad.
        if (SysConfig.isShowAd(this)){
            try {
                Class.forName("android.os.AsyncTask");
                loadAdmobNormalAd();
            } catch (Throwable ex) {
            }
        }else{
            // With ads off, the banner row is hidden and the lower views take the 50 dp bottom
            // margins set in withoutAdView.
            withoutAdView();
        }
        setLayoutReset();

        int imageNum = uris.size();
        // Example: three photos on a device that is not low on memory give a crop size of 700, and
        // on a low-memory device 500.
        int cropResolution = getCollageCropSize(sys_img_quality,imageNum);
        // Cropping runs asynchronously. Results arrive in onBitmapCropSuccess or
        // onBitmapCropFail, and onBitmapCropStart shows the progress dialog in the meantime.
        AsyncBitmapsCrop.AsyncBitmapCropExecute(this, uris, cropResolution, this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The gradient background is refreshed every time the screen returns to the foreground.
        mFrmCollageView.updateGradientBackground();
        // onActivityResult runs before onResume, so this flag is still true only when the store
        // returned result code 0x101. resetBottomBar nulls mViewbgBar, so onBgItemClicked then
        // takes its open branch and builds a fresh bar.
        if(updatebgBarFlag == true){
            resetBottomBar();
            onBgItemClicked();
            updatebgBarFlag = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Places the collage while a panel is open. The container sits below the top bar and a 50 dp
     * row, and the square image is centered in the remaining height, measured in dp.
     */
    protected void setLayout_frame() {
        FrameLayout.LayoutParams lf_container = (FrameLayout.LayoutParams) ly_container.getLayoutParams();
        lf_container.topMargin = topBarHeight + ScreenInfoUtil.dip2px(this, 50);
        int h;
        if (translateLonger) {
            // Example for a 640 x 360 dp screen: h = 640 - 100 - 160 = 380 here, or 640 - 30 - 160
            // = 450 in the other branch.
            h = ScreenInfoUtil.screenHeightDp(this) - 100 - 160;
        } else {
            h = ScreenInfoUtil.screenHeightDp(this) - 30 - 160;
        }
        int w = ScreenInfoUtil.screenWidthDp(this);
        int margintop;
        // If the free height is smaller than the width, the image stays at the top with no margin.
        if (h < w) {
            margintop = 0;
        } else {
            // Half of the leftover height, converted to pixels and rounded. For the 450 dp case,
            // (450 - 360) = 90 dp, which at density 2 is 180 px, giving 90 px.
            margintop = (int) (ScreenInfoUtil.dip2px(this, h - w) / 2.0f + 0.5f);
        }
        View ly_image = findViewById(R.id.frameCollageView);
        FrameLayout.LayoutParams lf_image = (FrameLayout.LayoutParams) ly_image.getLayoutParams();
        lf_image.gravity = Gravity.TOP;
        if (lf_image != null) {
            lf_image.topMargin = margintop;
        }
        mFrmCollageView.setLayoutParams(lf_image);
    }

    /**
     * Same centering as setLayout_frame, except that the height budget depends only on whether ads
     * are shown (100 or 50 dp) plus a fixed 140 dp. The container margin is left unchanged.
     */
    protected void setLayout_bg() {
        int h;
        //广告
        if (SysConfig.isShowAd(this)) {
            h = ScreenInfoUtil.screenHeightDp(this) - 100 - 140;
        } else {
            h = ScreenInfoUtil.screenHeightDp(this) - 50 - 140;
        }
        int w = ScreenInfoUtil.screenWidthDp(this);
        int margintop;
        if (h < w) {
            margintop = 0;
        } else {
            margintop = (int) (ScreenInfoUtil.dip2px(this, h - w) / 2.0f + 0.5f);
        }
        View ly_image = findViewById(R.id.frameCollageView);
        FrameLayout.LayoutParams lf_image = (FrameLayout.LayoutParams) ly_image.getLayoutParams();
        lf_image.gravity = Gravity.TOP;
        if (lf_image != null) {
            lf_image.topMargin = margintop;
        }
        mFrmCollageView.setLayoutParams(lf_image);
    }

    /**
     * Default layout with no panel open. resetBottomBar calls it, so every panel toggle passes
     * through here.
     */
    protected void setLayoutReset() {
        // The filter sample is recycled here, so onFxItemClicked loads it again from the assets
        // each time it opens.
        if (fxSample != null) {
            if (!fxSample.isRecycled()) {
                fxSample.recycle();
                fxSample = null;
            }
        }
        FrameLayout.LayoutParams lf_topbar = (FrameLayout.LayoutParams) frameTopBar.getLayoutParams();
        lf_topbar.height = topBarHeight;

        View ly_ad = findViewById(R.id.adBanner);
        FrameLayout.LayoutParams lf_ad = (FrameLayout.LayoutParams) ly_ad.getLayoutParams();
        // The banner row sits directly under the top bar.
        lf_ad.topMargin = topBarHeight;

        FrameLayout.LayoutParams lf_container = (FrameLayout.LayoutParams) ly_container.getLayoutParams();
        // Top bar plus an ad row of the same 50 dp height.
        lf_container.topMargin = topBarHeight * 2;
        int h;
        if (SysConfig.isShowAd(this)) {
            // Example with ads on a 640 x 360 dp screen: h = 490, so (490 - 360) / 2 = 65 dp of
            // top margin, converted to pixels.
            h = ScreenInfoUtil.screenHeightDp(this) - 100 - 50;
        } else {
            h = ScreenInfoUtil.screenHeightDp(this) - 50 - 50;
        }
        int w = ScreenInfoUtil.screenWidthDp(this);
        int margintop;
        if (h < w) {
            margintop = 0;
        } else {
            margintop = (int) (ScreenInfoUtil.dip2px(this, h - w) / 2.0f + 0.5f);
        }
        View ly_image = findViewById(R.id.frameCollageView);
        FrameLayout.LayoutParams lf_image = (FrameLayout.LayoutParams) ly_image.getLayoutParams();
        lf_image.gravity = Gravity.TOP;
        if (lf_image != null) {
            lf_image.topMargin = margintop;
        }
        mFrmCollageView.setLayoutParams(lf_image);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adViewFacebook != null){
            adViewFacebook.destroy();
        }

        // The view is disposed before the bitmaps are recycled, because setCollageBitmaps gave it
        // this same list of bitmaps.
        mFrmCollageView.dispose();
        //释放资源
        for(int i = 0; i < mSrcBitmap.size(); i++) {
            Bitmap bmp = mSrcBitmap.get(i);
            if (bmp != null && !bmp.isRecycled())
                bmp.recycle();
        }
        // Clearing the list also means a later setBlurBackground call returns early instead of
        // reading recycled bitmaps.
        mSrcBitmap.clear();
    }

    /**
     * 根据不同的模版选择合适的裁剪大小
     * @param sys_img_quality
     * @param imageNum
     * @return
     */
    public int getCollageCropSize(int sys_img_quality, int imageNum) {
        // The switch overwrites this starting value in every case. Counts of 1 to 9 pick a size by
        // the memory class, and any other count, such as 0 or 10, gives 612 regardless of memory.
        int ret_cropResolution = sys_img_quality;
        // Read from the application's device memory check. Low-memory devices get smaller crops,
        // for example 340 instead of 520 for five photos.
        boolean isNotLowMemory = !StylePhotoCollageApplication.isLowMemoryDevice();
        switch(imageNum){
            case 1:
                ret_cropResolution =  isNotLowMemory? 960:800;
                break;
            case 2:
                ret_cropResolution =  isNotLowMemory? 800:600;
                break;
            case 3:
                ret_cropResolution =  isNotLowMemory? 700:500;
                break;
            case 4:
                ret_cropResolution =  isNotLowMemory? 600:400;
                break;
            case 5:
                ret_cropResolution =  isNotLowMemory? 520:340;
                break;
            case 6:
                ret_cropResolution =  isNotLowMemory? 460:300;
                break;
            case 7:
                ret_cropResolution =  isNotLowMemory? 450:300;
                break;
            case 8:
                ret_cropResolution =  isNotLowMemory? 430:280;
                break;
            case 9:
                ret_cropResolution =  isNotLowMemory? 400:260;
                break;
            default:
                ret_cropResolution = 612;
                break;
        }
        return ret_cropResolution;
    }

    private void initView() {
        ly_sub_function = (FrameLayout) findViewById(R.id.ly_sub_function);
        ly_container = findViewById(com.miribex.libsquare.R.id.ly_container);
        //Header
        frameTopBar = (TemplateTopBar) findViewById(R.id.frameTopBar);
        // Top-bar actions: Back goes through the confirmation dialog, and Share composes, saves
        // and forwards the image.
        frameTopBar.setOnTemplateTopBarListener(new TemplateTopBar.OnTemplateTopBarListener() {
            @Override
            public void onTopItemClick(TemplateTopBar.TemplateTopBarType itemId) {
                if( itemId == TemplateTopBar.TemplateTopBarType.TOP_BACK )
                {
                    onBackImpl();
                }
                else if( itemId == TemplateTopBar.TemplateTopBarType.TOP_SHARE )
                {
                    // A result bitmap is fetched and recycled here. The bitmap that is composed
                    // and saved is the one fetched again inside the try block.
                    shareBitmap = mFrmCollageView.getResultBitmap();
                    if (shareBitmap != null) {
                        if (!shareBitmap.isRecycled()) {
                            shareBitmap.recycle();
                        }
                        shareBitmap = null;
                    }
                    try {
                        shareBitmap = mFrmCollageView.getResultBitmap();
                        Canvas canvas = new Canvas(shareBitmap);
                        // The draw filter turns on bitmap filtering and anti-aliasing, because the
                        // text layer is drawn scaled.
                        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
                        Bitmap bitmap_font = mEditTextUtil.getResultBitmap();
                        if (bitmap_font != null) {
                            // The whole text-layer bitmap is stretched onto the whole result
                            // bitmap. The text layer is recycled right after it is drawn.
                            canvas.drawBitmap(bitmap_font, new Rect(0, 0, bitmap_font.getWidth(), bitmap_font.getHeight()),
                                    new RectF(0, 0, shareBitmap.getWidth(), shareBitmap.getHeight()), null);
                            if (!bitmap_font.isRecycled()) {
                                bitmap_font.recycle();
                            }
                        }
                    } catch (Exception e) {
                        // After an Exception the garbage collector is requested and a plain result
                        // without the text layer is fetched. An OutOfMemoryError from that refetch
                        // is caught and leaves shareBitmap as it was.
                        System.gc();
                        try {
                            shareBitmap = mFrmCollageView.getResultBitmap();
                        } catch (OutOfMemoryError err) {
                            System.gc();
                        }
                    }

                    // Saved as JPEG into the app's pictures folder. Both callbacks recycle
                    // shareBitmap and dismiss the progress dialog.
                    SaveToSD.saveImage(FrameCollageActivity.this, shareBitmap, SaveDIR.PICTURESAPPDIR, Bitmap.CompressFormat.JPEG,
                            new SaveDoneListener() {
                                @Override
                                public void onSaveDone(String fileName, Uri fileUri) {
                                    // The share screen opens only when the save produced a URI. It
                                    // receives the URI as a string under "uri".
                                    if (fileUri != null ){
                                        Intent intent = new Intent(FrameCollageActivity.this, ShareActivity.class);
                                        intent.putExtra("uri", fileUri.toString());
                                        startActivity(intent);
                                    }

                                    if( shareBitmap != null && !shareBitmap.isRecycled() )
                                    {
                                        shareBitmap.recycle();
                                        shareBitmap = null;
                                    }
                                    shareBitmap = null;
                                    sharing = false;
                                    dismissProcessDialog();
                                }

                                @Override
                                public void onSavingException(Exception e) {
                                    if( shareBitmap != null && !shareBitmap.isRecycled() )
                                    {
                                        shareBitmap.recycle();
                                    }
                                    shareBitmap = null;
                                    sharing = false;
                                    dismissProcessDialog();
                                }
                            });
                }
            }
        });

        //bottomBar
        highbarlayout = (FrameLayout) findViewById(R.id.highbarlayout);
        bgcontainer = (FrameLayout) findViewById(R.id.bgcontainer);
        bottomBar = (ViewFrameBottomBar_New) findViewById(R.id.bottomBar);
        // Maps each bottom-bar item to its panel handler. Items without a branch do nothing.
        bottomBar.setOnFrameBottomBarItemClickListener(new ViewFrameBottomBar_New.OnFrameBottomBarItemClickListener() {
            @Override
            public void OnFrameBottomBarItemClick(ViewFrameBottomBar_New.FrameBottomItem itemId) {
                if( itemId == ViewFrameBottomBar_New.FrameBottomItem.Frame_Select )
                {
                    onFrameItemClicked();
                }
                else if( itemId == ViewFrameBottomBar_New.FrameBottomItem.Blur )
                {
                    onBlurItemClicked();
                }
                else if( itemId == ViewFrameBottomBar_New.FrameBottomItem.Bg )
                {
                    onBgItemClicked();
                }
                else if( itemId == ViewFrameBottomBar_New.FrameBottomItem.Fx )
                {
                    onFxItemClicked();
                }
                else if( itemId == ViewFrameBottomBar_New.FrameBottomItem.Text )
                {
                    onLabelItemClicked();
                }
                else if( itemId == ViewFrameBottomBar_New.FrameBottomItem.Sticker )
                {
                    onStickerItemClicked();
                }
            }
        });

        //ContainerView
        ly_container = findViewById(com.miribex.libsquare.R.id.ly_container);

        int screenWidth = ScreenInfoUtil.screenWidth(this);
        int screenHeightDp = ScreenInfoUtil.screenHeightDp(this);
        int screenWidthDp = ScreenInfoUtil.px2dip(this, screenWidth);
        // The collage view is forced into a square as wide as the screen, in pixels, and pinned to
        // the top. The setLayout methods then only adjust its top margin.
        int photoViewHeight = screenWidth;
        mFrmCollageView = (FrameCollageView)findViewById(R.id.frameCollageView);

        //重新设置高度和宽度,顶部显示
        FrameLayout.LayoutParams lf =  (FrameLayout.LayoutParams) mFrmCollageView.getLayoutParams();
        if(lf == null)
        {
            lf = new FrameLayout.LayoutParams(screenWidth, screenWidth);
        }
        lf.width = screenWidth;
        lf.height= photoViewHeight;
        lf.gravity = Gravity.TOP;
        mFrmCollageView.setLayoutParams(lf);
        // The collage view is told its pixel size directly as well as through its layout
        // parameters.
        mFrmCollageView.setViewSize(screenWidth,photoViewHeight);
    }

    /**
     * //点击背景
     */
    private void onBgItemClicked() {
        // A non-null bar means the panel is already open, so this tap closes it and restores the
        // default layout.
        if (mViewbgBar != null) {
            resetBottomBar();
            bottomBar.setInSelectorStat( ViewFrameBottomBar_New.FrameBottomItem.Bg, false);
            setLayoutReset();
            isBottomOperationViewShow = false;
        } else {
            // The taller 200 dp bar needs the larger 100 dp deduction in setLayout_frame.
            translateLonger = true;
            resetBottomBar();
            bottomBar.setInSelectorStat( ViewFrameBottomBar_New.FrameBottomItem.Bg, true);
            isBottomOperationViewShow = true;

            setLayout_frame();
            mViewbgBar = new ViewbgBar(FrameCollageActivity.this, null);
            RelativeLayout.LayoutParams lf = (RelativeLayout.LayoutParams) mViewbgBar.getLayoutParams();
            height = ScreenInfoUtil.dip2px(FrameCollageActivity.this, 200);
            if (lf == null) {
                // The bar spans the full width at 200 dp high.
                lf = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            }
            mViewbgBar.setLayoutParams(lf);
            // The bar slides up from one bar-height below its final position over
            // animationDuration milliseconds.
            AnimationTools.translateAnim(mViewbgBar, 0.0f, 0.0f, height, 0.0f, animationDuration);
            bgcontainer.addView(mViewbgBar);

            mViewbgBar.setBgOnClickListener(new ViewbgBar.OnBgChangedListener() {
                @Override
                public void resourceChanged(WBRes res, String type) {
                    // The branches are tested in order: colour, then gradient, then image
                    // background. A resource matching none of them leaves the background
                    // unchanged.
                    if (res instanceof WBColorRes) {
                        WBColorRes colorRes = (WBColorRes) res;
                        mFrmCollageView.setViewBackgroundColor(colorRes.getColorValue());
                    } else if (res instanceof GradientRes) {
                        GradientRes gRes = (GradientRes) res;
                        mFrmCollageView.setViewGradientBackground(gRes.getGradientDrawable());
                    } else if (res instanceof BgRes) {
                        //从背景资源库中选择背景图片
                        WBImageRes imgRes = (WBImageRes) res;
                        // The chosen image resource is copied into a new BgRes bound to this
                        // activity. Only the ASSERT and CACHE location types and the TITLE and
                        // SCALE fit types are carried over, and other values keep the new object's
                        // defaults.
                        WBImageRes wbImageRes = new BgRes();
                        wbImageRes.setContext(FrameCollageActivity.this);
                        wbImageRes.setImageFileName(imgRes.getImageFileName());
                        if( imgRes.getImageType() == WBRes.LocationType.ASSERT )
                        {
                            wbImageRes.setImageType(WBRes.LocationType.ASSERT);
                        }
                        else if( imgRes.getImageType() == WBRes.LocationType.CACHE )
                        {
                            wbImageRes.setImageType(WBRes.LocationType.CACHE);
                        }
                        if( imgRes.getFitType() == WBImageRes.FitType.TITLE )
                        {
                            wbImageRes.setScaleType(WBImageRes.FitType.TITLE);
                        }
                        else if( imgRes.getFitType() == WBImageRes.FitType.SCALE )
                        {
                            wbImageRes.setScaleType(WBImageRes.FitType.SCALE);
                        }
                        mFrmCollageView.setBackground(1, wbImageRes);
                    }
                }

                @Override
                public void moreOnClick() {
                    // The store opens with request code 0x101. The flag is set now, and
                    // onActivityResult keeps it only if the result code is also 0x101.
                    Intent intent = new Intent(FrameCollageActivity.this, OnlineBgStoreActivity.class);
                    startActivityForResult(intent, 0x101);
                    updatebgBarFlag = true;
                }

                @Override
                public void backOnClick() {
                    // The selector is cleared before resetBottomBar, which also resets every
                    // selector state and removes the bar.
                    bottomBar.setInSelectorStat( ViewFrameBottomBar_New.FrameBottomItem.Bg, false);
                    resetBottomBar();
                }
            });
        }
    }

    /**
     * 点击边框
     */
    public void onFrameItemClicked(){


        // A non-null border panel means it is open, so this tap closes it. Otherwise the branch
        // below builds and shows it.
        if(border!=null){
            setLayoutReset();
            // 切换选择模式
            resetBottomBar();
            bottomBar.setInSelectorStat( ViewFrameBottomBar_New.FrameBottomItem.Frame_Select, false);
            isBottomOperationViewShow = false;
        }else{
            translateLonger = false;
            resetBottomBar();
            //设置底图边距
            setLayout_frame();
            // 切换选择模式
            isBottomOperationViewShow = true;
            bottomBar.setInSelectorStat(ViewFrameBottomBar_New.FrameBottomItem.Frame_Select, true);
            //添加边框选择栏
            border = new View_FS_Border(FrameCollageActivity.this,0, FrameBorderRes.BorderType.IMAGE);
            FrameLayout.LayoutParams lf = (FrameLayout.LayoutParams) border.getLayoutParams();
            // Panel height is 120 dp plus half a dp, both converted to pixels. This value is both
            // the panel height and its slide distance.
            height = ScreenInfoUtil.dip2px(this, 120)+ ScreenInfoUtil.dip2px(this, 0.5f);
            if (lf == null) {
                lf = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            }
            lf.gravity = Gravity.CENTER;
            lf.height = height;
            border.setLayoutParams(lf);
            border.setOnBorderItemClickListener(new View_FS_Border.OnBorderItemClickListener() {
                @Override
                public void onBorderItemClick(FrameBorderRes res) {
                    // Each picked border is applied to the collage immediately. There is no
                    // separate confirm step.
                    mFrmCollageView.setBorderStyle(res);
                }

                @Override
                public void onCancelClick() {
                    // Cancel closes the panel but keeps the last border applied.
                    setLayoutReset();
                    resetBottomBar();
                    bottomBar.setInSelectorStat( ViewFrameBottomBar_New.FrameBottomItem.Frame_Select, false);
                    isBottomOperationViewShow = false;
                }
            });

            highbarlayout.addView( border );
            AnimationTools.translateAnim(border, 0.0f, 0.0f, height, 0.0f, animationDuration);

            //重新调整子操作布局大小
            FrameLayout.LayoutParams lf_sub = (FrameLayout.LayoutParams) ly_sub_function.getLayoutParams();
            if (lf_sub == null) {
                lf_sub = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            }
            lf_sub.gravity = Gravity.BOTTOM;
            lf_sub.height = height;
            lf_sub.bottomMargin = ScreenInfoUtil.dip2px(this, 0);
            ly_sub_function.setLayoutParams(lf_sub);
        }
    }

    //背景模糊
    public void onBlurItemClicked() {
        // Toggle, as in the other panels: an open blur panel is closed on the second tap.
        if (mViewSelectBlur != null) {
            resetBottomBar();
            bottomBar.setInSelectorStat( ViewFrameBottomBar_New.FrameBottomItem.Blur, false);
            setLayoutReset();
            isBottomOperationViewShow = false;
        } else {
            translateLonger = false;
            resetBottomBar();
            bottomBar.setInSelectorStat( ViewFrameBottomBar_New.FrameBottomItem.Blur, true);
            isBottomOperationViewShow = true;

            setLayout_frame();
            mViewSelectBlur = new ViewSelectBlur(FrameCollageActivity.this, null);
            // The slider starts at the last stored progress, 30 on first use.
            mViewSelectBlur.setBlurValue(mBlurProgress);
            FrameLayout.LayoutParams lf = (FrameLayout.LayoutParams) mViewSelectBlur.getLayoutParams();
            height = ScreenInfoUtil.dip2px(FrameCollageActivity.this, 120);
            if (lf == null) {
                lf = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            }
            mViewSelectBlur.setLayoutParams(lf);
            mViewSelectBlur.mListener = new ViewSelectBlur.OnCropSeekBarChangeListener() {
                @Override
                public void progressChanged(int type, int progress) {
                    mBlurProgress = progress;
                    float blurValue = progress / 100.0f;
                    // While dragging, only progress 0 is applied at once, which shows the
                    // unblurred crop. Other values wait for the touch to be released.
                    if(progress == 0)
                    {
                        setBlurBackground(blurValue);
                    }
                }

                @Override
                public void onStopTrackingTouch(int progress) {
                    mBlurProgress = progress;
                    float blurValue = progress / 100.0f;
                    // Example: release at 50 gives a blur value of 0.5, which setBlurBackground
                    // turns into a radius of 27.
                    setBlurBackground(blurValue);
                }
            };

            highbarlayout.addView(mViewSelectBlur);

            float blurValue = mBlurProgress / 100.0f;
            // Opening the panel applies the stored progress right away, so the background turns
            // blurred as soon as the panel appears.
            setBlurBackground(blurValue);
            AnimationTools.translateAnim(mViewSelectBlur, 0.0f, 0.0f, height, 0.0f, animationDuration);
        }

    }


    /**
     * Closes every panel and restores the default layout. Each open path calls this first, so at
     * most one panel is shown at a time.
     */
    public void resetBottomBar()
    {
        if( mViewbgBar != null )
        {
            mViewbgBar.dispose();
            mViewbgBar = null;
        }
        if( mViewSelectBlur != null )
        {
            // The blur panel is only de-referenced here. Its view leaves the screen through
            // highbarlayout.removeAllViews below.
            mViewSelectBlur = null;
        }

        FrameLayout.LayoutParams lf_sub = (FrameLayout.LayoutParams) ly_sub_function.getLayoutParams();
        if (lf_sub == null) {
            lf_sub = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0);
        }
        lf_sub.gravity = Gravity.BOTTOM;
        lf_sub.height = 0;
        ly_sub_function.setLayoutParams(lf_sub);

        bottomBar.resetSelectorStat();
        // Any key handler a panel registered is dropped together with the panel.
        mViewOnKeyDownAction = null;
        isBottomOperationViewShow = false;
        setLayoutReset();

        if( border != null )
        {
            border.dispose();
            border = null;
        }

        if( filter_bottom_bar != null )
        {
            filter_bottom_bar.dispose();
            filter_bottom_bar = null;
        }
        // All three panel containers are emptied, which removes whatever panel views were added to
        // them.
        ly_sub_function.removeAllViews();
        highbarlayout.removeAllViews();
        bgcontainer.removeAllViews();
    }

    @Override
    public void onBitmapCropStart() {
        // The dialog stays up until the crop succeeds with usable resources or the crop fails.
        showProcessDialog();
    }

    @Override
    public void onBitmapCropSuccess(List<Bitmap> bmps) {
            // The callback's list is copied, and the copy becomes the source list that onDestroy
            // recycles.
            mSrcBitmap = new ArrayList<>(bmps);
            // Setup continues only when the resource manager, built for this image count, has at
            // least one entry.
            FrameCollageResManager frManager = new FrameCollageResManager(this, mSrcBitmap.size());
            if (frManager != null && frManager.getCount() > 0) {
                //设置布局风格
                FrameCollageRes res = StylePhotoCollageApplication.getCollageResTemp();
                mFrmCollageView.setCollageBitmaps(mSrcBitmap);
                mFrmCollageView.setCollageStyle(res);

                //背景默认
                //默认渐变颜色
                Drawable dr = getGradientDrawableDefault();
                mFrmCollageView.setViewGradientBackground((GradientDrawable) dr);
                //边框默认-取已保存的选择
                final FrameBorderManager bdManager = new FrameBorderManager(this, FrameBorderRes.BorderType.IMAGE);
                if(bdManager != null && bdManager.getCount() > 0){
                    StylePhotoCollageApplication application = (StylePhotoCollageApplication) this.getApplication();
                    int res_item_choice = application.getFgResItemFromSaved();
                    int page_choice = application.getPagerFromSaved();
                    // Border index = page * 12 + item. Example: saved page 1 and item 3 select
                    // border 15.
                    FrameBorderRes borderRes = (FrameBorderRes)bdManager.getRes(page_choice * 12 + res_item_choice);

                    mFrmCollageView.setBorderStyle(borderRes);//设置默认边框
                    // The progress dialog is dismissed only on this path, so it stays shown when
                    // either manager has no entries.
                    dismissProcessDialog();
                }

            }
    }
    /**
     * 获取渐变资源,默认
     */
    protected Drawable getGradientDrawableDefault() {


        // Two colours from resources, drawn as a linear gradient from left to right.
        int couleurs[] = new int[2];
        int coul = getResources().getColor(R.color.gradient_start_color);
        int coul1 = getResources().getColor(R.color.gradient_end_color);
        couleurs[0] = coul;
        couleurs[1] = coul1;
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, couleurs);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return gradientDrawable;
    }
    /**
     * On failure only the dialog is closed. The collage view gets no bitmaps, and mSrcBitmap stays
     * empty.
     */
    @Override
    public void onBitmapCropFail() {
        //图片裁剪失败
        dismissProcessDialog();
    }

    //load ad
    protected void loadAdView() {
        // A stored counter alternates the ad source. The value is read, reduced modulo 2, and
        // saved plus one.
        String SSizeAdCount = PreferencesUtil.get(FrameCollageActivity.this, "Collage_AD_COUNT", "frame_ad_count");
        int SSizeAdNum = 0;
        if (SSizeAdCount != null)
            SSizeAdNum = Integer.parseInt(SSizeAdCount) % 2;
        PreferencesUtil.save(FrameCollageActivity.this, "Collage_AD_COUNT", "frame_ad_count", String.valueOf(SSizeAdNum + 1));
        if (SSizeAdNum == 0)
            loadFacebookAd();
        else
            loadAdmobNormalAd();
    }

    private void loadFacebookAd() {
        adViewFacebook = new AdView(this, "",
                AdSize.BANNER_HEIGHT_50);
        FrameLayout layout = (FrameLayout) findViewById(R.id.adBanner);
        layout.addView(adViewFacebook);
        // An ad error falls back to the AdMob banner.
        adViewFacebook.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                loadAdmobNormalAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }
        });
        try {
            adViewFacebook.loadAd();
        } catch (Exception ex) {
            // An exception from loadAd also falls back to AdMob. The AdMob loader clears the
            // banner container first, removing this view.
            loadAdmobNormalAd();
        }
    }

    private void loadAdmobNormalAd() {
        FrameLayout layout = (FrameLayout) findViewById(R.id.adBanner);
        // Removing any earlier banner keeps the container to a single ad view.
        layout.removeAllViews();
        adViewGoogle = new com.google.android.gms.ads.AdView(this);
        adViewGoogle.setAdUnitId("");
        adViewGoogle.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        layout.addView(adViewGoogle);
        adViewGoogle.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Takes the ad row's space back. The container and the sub-function area get a 50 dp bottom
     * margin, and the bottom bar's margin is set to 0.
     */
    protected void withoutAdView() {

        View ly_image = findViewById(com.miribex.libsquare.R.id.ly_container);
        FrameLayout.LayoutParams lf_image = (FrameLayout.LayoutParams) ly_image.getLayoutParams();
        if (lf_image != null) {
            lf_image.bottomMargin = ScreenInfoUtil.dip2px(this, 50);
        }

        View ly_sub_function = findViewById(R.id.ly_sub_function);
        FrameLayout.LayoutParams lf_ly_sub_function = (FrameLayout.LayoutParams) ly_sub_function.getLayoutParams();
        if (lf_ly_sub_function != null) {
            lf_ly_sub_function.bottomMargin = ScreenInfoUtil.dip2px(this, 50);
        }

        View viewFrameBottomBar = findViewById(R.id.bottomBar);
        FrameLayout.LayoutParams lf_viewFrameBottomBar = (FrameLayout.LayoutParams) viewFrameBottomBar.getLayoutParams();
        if (lf_viewFrameBottomBar != null) {
            lf_viewFrameBottomBar.bottomMargin = ScreenInfoUtil.dip2px(this, 0);
        }
        View ly_ad = findViewById(R.id.adBanner);
        // INVISIBLE hides the banner but keeps its layout space.
        ly_ad.setVisibility(View.INVISIBLE);
    }

    /**
     * A panel's Back handler, checked first on Back. It is set to null by resetBottomBar.
     */
    OnKeyDownViewAction mViewOnKeyDownAction = null;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is passed to the registered handler first. If that declines, an open panel is
        // closed, and otherwise the leave dialog is shown.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mViewOnKeyDownAction == null || !mViewOnKeyDownAction.onMyKeyDown(keyCode, event)) {
                if(isBottomOperationViewShow){
                    resetBottomBar();
                }
                else
                {
                    onBackImpl();
                }
            }
        }
        // false is returned for every key, including Back after it was handled above.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The flag is cleared first and set again only for result code 0x101. The check is on the
        // result code, not the request code.
        updatebgBarFlag = false;
        if (resultCode == 0x101) {
            updatebgBarFlag = true;
        }
    }

    /**
     * The positive button, labelled by com_back_canel, only dismisses the dialog. The negative
     * button, com_back_yes, dismisses it and finishes the activity.
     */
    private void onBackImpl() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.com_back_title));
        builder.setMessage(getResources().getString(R.string.com_back_message));
        builder.setPositiveButton(getResources().getString(R.string.com_back_canel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.com_back_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * 点击标签
     */
    public void onLabelItemClicked(){
        // 切换选择模式
        resetBottomBar();
        // The Text item is highlighted briefly and cleared after 500 ms. No panel stays open,
        // because resetBottomBar left isBottomOperationViewShow false.
        bottomBar.setInSelectorStat( ViewFrameBottomBar_New.FrameBottomItem.Text, true);

        if(mEditTextUtil != null){
            // addText starts text entry. The editing listener from initInstaTextView then switches
            // to the panel layout.
            mEditTextUtil.addText();
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    bottomBar.setInSelectorStat( ViewFrameBottomBar_New.FrameBottomItem.Text, false);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    public void onStickerItemClicked() {

        resetBottomBar();
        bottomBar.setInSelectorStat( ViewFrameBottomBar_New.FrameBottomItem.Sticker, true);
        // Marked as open, so Back closes the chooser through resetBottomBar, which empties
        // bgcontainer.
        isBottomOperationViewShow = true;

        mViewStickerBar = new StickerLibChooseView(FrameCollageActivity.this, null);
        FrameLayout.LayoutParams lf = (FrameLayout.LayoutParams) mViewStickerBar.getLayoutParams();
        // The chooser takes the full screen height in pixels, and it slides up by that same
        // distance.
        int height = ScreenInfoUtil.screenHeight(FrameCollageActivity.this);
        if (lf == null) {
            lf = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        }

        mViewStickerBar.setLayoutParams(lf);
        TranslateAnimation ta = new TranslateAnimation(0.0f, 0.0f, height, 0.0f);
        ta.setDuration(animationDuration);

        bgcontainer.addView(mViewStickerBar);
        mViewStickerBar.startAnimation(ta);

        FrameLayout.LayoutParams lf_sub_function = (FrameLayout.LayoutParams) bgcontainer.getLayoutParams();
        // Only the layout parameter object is changed here. It takes effect on the container's
        // next layout pass.
        lf_sub_function.bottomMargin = ScreenInfoUtil.dip2px(this, 0);

        mViewStickerBar.setOnStickerChooseListener(new StickerLibChooseView.OnStickerChooseListener() {
            @Override
            public void onClose() {
                if (mViewStickerBar != null) {
                    bgcontainer.removeView(mViewStickerBar);
                    mViewStickerBar.dispose();
                }
                mViewStickerBar = null;
                bottomBar.setInSelectorStat( ViewFrameBottomBar_New.FrameBottomItem.Sticker, false);
            }

            @Override
            public void onStickerChoose(WBRes res) {
                final WBImageRes imgRes = (WBImageRes) res;
                imgRes.getImageBitmap(FrameCollageActivity.this, new WBImageRes.OnResImageLoadListener() {
                    @Override
                    public void onImageLoadFinish(Bitmap bitmap) {
                        // At most 8 stickers, counted on the text sticker view. At the limit a
                        // toast is shown and the chooser stays open.
                        int stickerCount = stickerView.getStickerCount();
                        if (stickerCount >= 8 ){
                            String maxSticker = FrameCollageActivity.this.getResources().getString(R.string.max_sticker_toast);
                            Toast.makeText(FrameCollageActivity.this, maxSticker, Toast.LENGTH_LONG).show();
                        }else{
                            // The loaded bitmap goes to the collage view, and the chooser closes
                            // after a successful add.
                            mFrmCollageView.addSticker(bitmap);
                            if (mViewStickerBar != null) {
                                bgcontainer.removeView(mViewStickerBar);
                                mViewStickerBar.dispose();
                            }
                            mViewStickerBar = null;
                            bottomBar.setInSelectorStat( ViewFrameBottomBar_New.FrameBottomItem.Sticker, false);
                        }
                    }

                    @Override
                    public void onImageLoadFaile() {
                        // On a load failure the chooser closes and a toast reports it.
                        if (mViewStickerBar != null) {
                            bgcontainer.removeView(mViewStickerBar);
                            mViewStickerBar.dispose();
                        }
                        mViewStickerBar = null;
                        bottomBar.setInSelectorStat( ViewFrameBottomBar_New.FrameBottomItem.Sticker, false);
                        Toast.makeText(FrameCollageActivity.this, "Resource Load faile !", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

    }

    /**
     * 点击特效
     */
    private void onFxItemClicked() {
            // The filter panel is a toggle: an open panel is closed by the second tap.
            if (filter_bottom_bar != null) {
                resetBottomBar();
                bottomBar.setInSelectorStat( ViewFrameBottomBar_New.FrameBottomItem.Fx, false);
                setLayoutReset();
                isBottomOperationViewShow = false;
            } else {
                translateLonger = false;
                resetBottomBar();
                bottomBar.setInSelectorStat( ViewFrameBottomBar_New.FrameBottomItem.Fx, true);
                isBottomOperationViewShow = true;

                setLayout_frame();

                // resetBottomBar above recycled and nulled the sample through setLayoutReset, so
                // it is always reloaded from the assets at this point.
                if (fxSample == null) {
                    fxSample = BitmapDbUtil.getImageFromAssetsFile(getResources(), sampleFile);
                }
                filter_bottom_bar = new LibCollageFilterBarView(FrameCollageActivity.this, fxSample);
                FrameLayout.LayoutParams lf = (FrameLayout.LayoutParams) filter_bottom_bar.getLayoutParams();
                // The height is recomputed only when the view has no layout parameters. Otherwise
                // the previous panel's height is reused.
                if (lf == null) {
                    height = ScreenInfoUtil.dip2px(this, 120);
                    lf = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
                }
                lf.gravity = Gravity.CENTER;
                lf.height = height;
                filter_bottom_bar.setLayoutParams(lf);
                highbarlayout.addView(filter_bottom_bar);
                AnimationTools.translateAnim(filter_bottom_bar, 0.0f, 0.0f, height, 0.0f, animationDuration);
                filter_bottom_bar.setOnFilterBarViewListener(new LibCollageFilterBarView.OnFilterBarViewListener() {
                    @Override
                    public void resourceFilterChanged(WBRes res, String type, int lutId, int pos) {
                        // A null resource is ignored. Any other resource is treated as a GPU
                        // filter and applied to the whole collage.
                        if (res != null) {
                            GPUFilterRes gpuFilterRes = (GPUFilterRes) res;
                            mFrmCollageView.setFilter(gpuFilterRes);
                        }
                    }

                    @Override
                    public void onFilterBarDisappear() {
                        // When the filter bar dismisses itself, it is disposed and all panels are
                        // reset.
                        if (filter_bottom_bar != null) {
                            filter_bottom_bar.dispose();
                            resetBottomBar();
                        }
                    }
                });

        }
    }

    private void initInstaTextView() {
        FrameLayout text_root = (FrameLayout) findViewById(R.id.text_root);
        stickerView = (ISShowTextStickerView) findViewById(com.miribex.libcollage.R.id.show_text_view);

        // The text helper draws into text_root and shows the results on the text sticker view from
        // the layout.
        mEditTextUtil = new EditTextUtil(text_root, stickerView);
        AndroidBug5497Workaround.assistActivity(FrameCollageActivity.this);
        mEditTextUtil.setOnEditingListener(new EditTextUtil.OnEditingListener() {
            @Override
            public void startEditing() {
                // Text editing moves the collage to the panel layout, and finishing restores the
                // default layout.
                setLayout_frame();
            }

            @Override
            public void findshEditing() {
                setLayoutReset();
            }
        });

        // The text view and the collage's sticker canvas are linked both ways, so text stickers
        // are drawn on the collage's canvas.
        mEditTextUtil.getShowTextView().setStickerCanvasView(mFrmCollageView.getStickerCanvasView());
        mFrmCollageView.getStickerCanvasView().setStickerCallBack(mEditTextUtil.getShowTextView());
    }


    /**
     * Sets a blurred, center-cropped copy of the first source photo as the collage background.
     * blurValue is 0 to 1 and becomes a radius of 0 to 55.
     */
    private void setBlurBackground(final float blurValue){

            // With no usable background yet, the first cropped source photo is used; with no
            // cropped photo either, the background stays as it is.
            if(bgBitmap == null || bgBitmap.isRecycled()) {
                if (mSrcBitmap.isEmpty())
                    return;
                bgBitmap = mSrcBitmap.get(0);
            }

            // A 400 x 400 center crop. If it fails, a 200 x 200 crop is tried, and an exception
            // from that second try leaves blurBitmap null.
            Bitmap blurBitmap = BitmapCrop.cropCenterScaleBitmap(bgBitmap, 400, 400);
            if( blurBitmap == null || blurBitmap.isRecycled() )
            {
                if( bgBitmap != null && !bgBitmap.isRecycled() )
                {
                    HashMap<String, String> maps = new HashMap<String, String>();
                    maps.put("Blur_Crop_bgBlurBitmap_IsNull", String.valueOf(bgBitmap.getWidth()) + "_" + String.valueOf(bgBitmap.getHeight()));
                }
                try
                {
                    blurBitmap = BitmapCrop.cropCenterScaleBitmap(bgBitmap, 200, 200);
                    if( (blurBitmap == null || blurBitmap.isRecycled()) && bgBitmap != null )
                    {
                        HashMap<String, String> maps = new HashMap<String, String>();
                        maps.put("Blur_Crop_bgBlurBitmap_IsNull", String.valueOf(bgBitmap.getWidth()) + "_" + String.valueOf(bgBitmap.getHeight()));
                    }
                }
                catch (Exception exx) { }
            }


        //开始模糊
        Log.i("blur", "BlurStart");
        // A value of 0 skips blurring, so the unblurred crop becomes the background.
        if( blurValue != 0.0f )
        {
            if( blurBitmap != null && !blurBitmap.isRecycled() )
            {
                // Radius = 55 * value, truncated. Example: the default 0.3 gives 16.5, so a radius
                // of 16, and 1.0 gives 55.
                int blurRadius = (int) (55.0f * blurValue);
                try
                {
                    // Any Exception or Error from the blur, including running out of memory, is
                    // caught. blurBitmap then still refers to the unblurred crop, which is what
                    // gets set.
                    blurBitmap = FastBlurFilter.blur(blurBitmap, blurRadius, true);
                }
                catch (Exception ee){
                    HashMap<String, String> maps = new HashMap<String, String>();
                    maps.put("Blur_Crop_blurBitmap_Error", ee.toString());
                }
                catch (Throwable ee){
                    HashMap<String, String> maps = new HashMap<String, String>();
                    maps.put("Blur_Crop_blurBitmap_Error", ee.toString());
                }
            }
            else if(bgBitmap != null)
            {
                HashMap<String, String> maps = new HashMap<String, String>();
                maps.put("Blur_Crop_blurBitmap_IsNull", String.valueOf(bgBitmap.getWidth()) + "_" + String.valueOf(bgBitmap.getHeight()));
            }
        }
        Log.i("blur", "BlurEnd");
        // The background changes only when a usable bitmap exists. Otherwise the current
        // background stays.
        if( blurBitmap != null && !blurBitmap.isRecycled() )
        {
            BitmapDrawable temp;
            temp = new BitmapDrawable(getResources(), blurBitmap);
            // Dithering is turned on for the scaled, blurred background drawable.
            temp.setDither(true);
            mFrmCollageView.setViewBitmapBackground(temp);
        }
    }
}
