/*
 * Loads one image from the launching intent, scales it off the main thread and shows it in a
 * SnapPicView whose frame, background, blur, filter, flip and rotation the user edits, along with
 * stickers, free text and draggable caption tags. Each bottom button opens one tool bar in
 * layout_sub_toolbar, highbarlayout or vw_tool, and every opener first calls resetBottomBar, which
 * tears down whatever bar was open and restores the container margin and top buttons. Done asks
 * the view for a rendered bitmap, which returns through getResultBitmapSuccess, is saved as a JPEG
 * and handed to ShareActivity. Back asks for confirmation, and every third confirmed exit waits up
 * to five seconds for an interstitial before finishing.
 */
package com.miribex.instaboxsnap.snappic.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miribex.instaboxsnap.snappic.snap.BestDragSnapView;
import com.miribex.instaboxsnap.snappic.snap.BestKeyboardLayout;
import com.miribex.instaboxsnap.snappic.snap.BestTagBarView;
import com.miribex.instaboxsnap.snappic.widget.ISShowTextStickerView;
import com.miribex.instaboxsnap.sticker.BestStickerBarView;
import com.miribex.libcollage.filter.LibCollageFilterBarView;
import com.miribex.libsquare.LibSquareConfig;
import com.miribex.libsquare.manager.res.GradientRes;
import com.miribex.libsquare.uiview.SquareUiBackgroundToolBarView;
import com.miribex.libsquare.uiview.SquareUiBgToolBarView;
import com.miribex.libsquare.uiview.SquareUiBlurAdjustView;
import com.miribex.libsquare.uiview.SquareUiEditorToolBarView;
import com.miribex.libsquare.uiview.SquareUiFilterToolBarView;
import com.miribex.libsquare.uiview.SquareUiFrameToolBarView;
import com.miribex.libsquare.view.SquareView;
import com.miribex.libsticker.sticker.StickerBarView;
import com.miribex.stylephotocollage.activity.ShareActivity;
import com.miribex.stylephotocollage.activity.SysConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.redniz.snapcamphoto.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.aurona.instatextview.textview.AndroidBug5497Workaround;
import org.aurona.instatextview.textview.InstaTextView;
import org.aurona.lib.activity.FragmentActivityTemplate;
import org.aurona.lib.activity.ProcessDialogFragment;
import org.aurona.lib.bitmap.AsyncBitmapCropExecute;
import org.aurona.lib.bitmap.BitmapUtil;
import org.aurona.lib.bitmap.OnBitmapCropListener;
import org.aurona.lib.bitmap.output.save.SaveDIR;
import org.aurona.lib.bitmap.output.save.SaveDoneListener;
import org.aurona.lib.bitmap.output.save.SaveToSD;
import org.aurona.lib.filter.listener.OnFilterFinishedListener;
import org.aurona.lib.resource.WBColorRes;
import org.aurona.lib.resource.WBImageRes;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.store.StoreUtil;
import org.aurona.lib.sysutillib.PreferencesUtil;
import org.aurona.lib.sysutillib.ScreenInfoUtil;

/**
 * Implements OnSnapListener so that double-tapping a caption tag reopens it for editing, and
 * OnGetResultBitmapListener so that the bitmap rendered after Done arrives in
 * getResultBitmapSuccess.
 */
public class SnapPicMainActivity extends FragmentActivityTemplate implements BestDragSnapView.OnSnapListener, SquareView.OnGetResultBitmapListener {
    /**
     * Source image, taken from the intent data or else from the "SelectPicturePath" extra.
     */
    private Uri imageUri;
    private SnapPicView squareMainView;
    /**
     * Preview thumbnail shown on the filter bar; it is loaded from assets when that bar opens and
     * recycled by resetBottomBar.
     */
    private Bitmap mFilterShowBitmap;

    private StickerBarView mStickerBarView;
    /**
     * Passed to the frame bar's constructor so a reopened bar highlights the last choice; set to 1
     * after each image load.
     */
    private int mCurrentFramePos;
    /**
     * Index of the last filter the user picked; reset to 0 when a new image finishes loading.
     */
    private int mCurrentFilterPos;
    /**
     * Passed to the background bar's constructor so a reopened bar highlights the last background
     * chosen.
     */
    private int mCurrentBackgroundPos;


    private View ly_back;
    private View ly_done;
    private FrameLayout highbarlayout;
    private RelativeLayout layout_sub_toolbar;
    /**
     * True while an editor, filter, frame, background, blur or sticker bar is open, so the back
     * key closes that bar instead of showing the exit dialog.
     */
    private boolean isBottomOperationViewShow = false;

    /**
     * Slide-in duration in milliseconds for the bottom bars; the sticker popup uses its own 400.
     */
    int animationDuration = 300;
    /**
     * Picks the layout the next resetPicWH call applies: true fits the view to the image's aspect
     * ratio, false makes it square. Each call flips it, so the square button toggles between the
     * two.
     */
    boolean square = true;
    /**
     * Width divided by height of the loaded bitmap, e.g. 4000x3000 gives 1.333; stays 1.0 until an
     * image loads.
     */
    float imageWHR = 1.0f;

    //底层的bar
    private SquareUiFrameToolBarView frameBarView;
    private SquareUiEditorToolBarView editorToolBarView;
    private SquareUiFilterToolBarView filterBarView;
    private SquareUiBackgroundToolBarView backgroundBarView;
    private SquareUiBgToolBarView bgBarView;
    private SquareUiBlurAdjustView blurAdjustBarView;
    private LibCollageFilterBarView mFilterBar;

    /**
     * Last blur ratio sent to the view; 0 means none chosen yet, and callers then fall back to
     * 0.5.
     */
    private float mCurrentBlurRatio;
    /**
     * Pixel width of the main view set by resetPicWH. It serves as a lower bound on both the
     * decode size and the output size, and is 0 until the first layout pass.
     */
    private int containerWidth;
    /**
     * Scaled working copy of the source image. The activity owns it and recycles it in onDestroy.
     */
    private Bitmap oriBitmap;

    private AdView adView;

    /**
     * Its selected state mirrors whether the filter bar is open.
     */
    private View filterImg;

    ViewGroup ad_banner;
    /**
     * Holds the caption tags; text from editTagText becomes a tag here when editing ends.
     */
    BestDragSnapView dragSnapView;
    EditText editTagText;
    InputMethodManager imm;

    ImageView snapImageView;
    /**
     * Bitmap for the one-time tag prompt; recycled when the prompt is tapped away.
     */
    Bitmap snapBitmap = null;
    BestTagBarView tagNewBar;
    BestStickerBarView mStickerView;
    /**
     * Reports layout size changes, such as the keyboard showing, so the tag bar can reposition
     * itself.
     */
    BestKeyboardLayout root_tag_text;
    FrameLayout root;
    /**
     * Container for the tag bar; resetBottomBar empties it and makes it invisible.
     */
    FrameLayout vw_tool;

    boolean isBottomShow = false;
    private InstaTextView instaTextView;

    InterstitialAd interstitial;
    /**
     * Runs the five-second interstitial timeout; its pending callbacks are removed in onDestroy.
     */
    Handler handler = new Handler();
    /**
     * Set once the activity has decided to finish after an interstitial, so that the ad-loaded
     * callback and the timeout, whichever comes second, do nothing.
     */
    boolean isClose = false;
    boolean isTagBarShown = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up and wired before the image is decoded, because the decode callback
        // writes into squareMainView and its layout params.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap);
        initViewImpl();
        initSnap();
        initButton();
        Intent intent = getIntent();
        imageUri = intent.getData();
        // Falls back to the extra only when the intent carries no data URI.
        if (imageUri == null) {
            imageUri = intent.getParcelableExtra("SelectPicturePath");
        }
        // Without an image there is nothing to edit, so the activity finishes at once and the
        // text-view wiring below never runs.
        if (imageUri == null) {
            Toast.makeText(this, "data wrong", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        initData(imageUri);

        // The banner is created only after android.os.AsyncTask loads; any Throwable from either
        // step is swallowed, leaving the screen without a banner.
        if (SysConfig.isShowAd(this)) {
            try {
                Class.forName("android.os.AsyncTask");
                loadAdView();
            } catch (Throwable ex) {
            }
        } else
            withoutAdView();

        instaTextView = (InstaTextView) findViewById(R.id.instaTextView);

        AndroidBug5497Workaround.assistActivity(this);
        // Links the text view and the main view both ways: text and stickers are drawn onto the
        // main view's sticker canvas, and that canvas reports sticker events back to the text
        // view.
        instaTextView.getShowTextView().setStickerCanvasView(squareMainView.getStickerCanvasView());
        squareMainView.getStickerCanvasView().setStickerCallBack(instaTextView.getShowTextView());
        // Registers for the rendered bitmap that getSizeBitmap produces after Done is pressed.
        squareMainView.setOnGetResultBitmapListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending interstitial timeout so it cannot dismiss dialogs or call finish after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        // Disposes any open bar and recycles the filter preview before the view itself is cleared.
        resetBottomBar();
        squareMainView.resetClear();

        if (oriBitmap != null && !oriBitmap.isRecycled()) {
            oriBitmap.recycle();
        }
        oriBitmap = null;
    }

    private void initViewImpl() {
        layout_sub_toolbar = (RelativeLayout) findViewById(R.id.layout_sub_toolbar);
        highbarlayout = (FrameLayout) findViewById(R.id.highbarlayout);


        // The back button shares the exit flow with the hardware back key.
        ly_back = findViewById(R.id.ly_back);
        ly_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackImpl();
            }
        });

        ly_done = findViewById(R.id.ly_done);
        ly_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Output width is LibSquareConfig.maxQuality when it is positive, otherwise 1280,
                // and never less than the on-screen width: maxQuality 0 with a 1440-pixel
                // container gives 1440.
                int maxWidth = LibSquareConfig.maxQuality > 0 ? LibSquareConfig.maxQuality : 1280;
                if (maxWidth < containerWidth) {
                    maxWidth = containerWidth;
                }
                // The rendered bitmap arrives asynchronously in getResultBitmapSuccess, which
                // dismisses the dialog once saving ends.
                showProcessDialog();
                squareMainView.getSizeBitmap(maxWidth);
            }
        });

        filterImg = findViewById(R.id.filterImg);
        filterImg.setSelected(false);

        // Must be assigned here, before initData, because the crop callback and resetPicWH use it.
        squareMainView = (SnapPicView) findViewById(R.id.squareMainView);

    }


    /**
     * Shows the progress dialog that the crop callback dismisses, whether or not decoding
     * succeeds.
     */
    private void initData(Uri imageUri) {
        showProcessDialog();
        cropBitmapImpl(imageUri);
    }

    private void cropBitmapImpl(Uri imageUri) {

        // Decode limit is the larger of the quality setting and the container width: maxQuality
        // 960 with containerWidth 1080 gives 1080. On the first load containerWidth is still 0, so
        // the quality setting alone decides.
        int imageQuality = LibSquareConfig.maxQuality > 0 ? LibSquareConfig.maxQuality : 1280;
        final int maxSize = imageQuality > containerWidth ? imageQuality : containerWidth;

        AsyncBitmapCropExecute.asyncBitmapCrop(this, imageUri, maxSize, new OnBitmapCropListener() {
            @Override
            public void onBitmapCropFinish(Bitmap result) {
                if (result != null) {
                    // Scales the decoded image to fit maxSize. When a new bitmap comes back, the
                    // original is recycled, but only if the new one is usable.
                    Bitmap bmp = BitmapUtil.sampeZoomFromBitmap(result, maxSize);
                    if (bmp != result) {
                        if (bmp != null && !bmp.isRecycled()) {
                            result.recycle();
                        }
                    }
                    oriBitmap = bmp;

                    squareMainView.initSetPictureImageBitmap(oriBitmap);


                    // With no ratio chosen yet, the blurred background starts at 0.5; otherwise
                    // the current ratio is kept.
                    if (mCurrentBlurRatio == 0.0f) {
                        setBlurBackground(0.5f, false);
                    } else {
                        setBlurBackground(mCurrentBlurRatio, false);
                    }

                    // The ratio must be set before resetPicWH, which sizes the view from it.
                    imageWHR = (float) oriBitmap.getWidth() / oriBitmap.getHeight();

                    // With square initially true, this first call fits the view to the image's
                    // aspect ratio.
                    resetPicWH();
                    // Starts the new image with no shadow, feather, overlay or border.
                    resetBorder();
                    mCurrentFilterPos = 0;
                    mCurrentFramePos = 1;
                }
                // Dismissed on both paths, so a null result closes the dialog and leaves the view
                // empty.
                dismissProcessDialog();
            }
        });
    }

    private void resetPicWH() {
        // Vertical space in dp kept for the toolbars: 150 when ads show, 100 otherwise.
        int reservedHeight;
        if (LibSquareConfig.isShowAd) {
            reservedHeight = 150;
        } else {
            reservedHeight = 100;
        }
        // Available height in pixels, e.g. a 640 dp screen at density 3 with ads gives (640 - 150)
        // * 3 = 1470.
        int containerHeight = ScreenInfoUtil.dip2px(this, ScreenInfoUtil.screenHeightDp(this) - reservedHeight);
        int screenWidth = ScreenInfoUtil.screenWidth(this);
        FrameLayout.LayoutParams ly = (FrameLayout.LayoutParams) squareMainView.getLayoutParams();

        if (!square) {
            // Square mode takes the smaller of the available height and the screen width: with
            // 1470 and 1080 the view becomes 1080x1080.
            if (containerHeight > screenWidth) {
                ly.width = screenWidth;
                ly.height = screenWidth;
                containerWidth = screenWidth;
            } else {
                ly.width = containerHeight;
                ly.height = containerHeight;
                containerWidth = containerHeight;
            }
            square = true;
        } else {
            // Aspect-fit mode compares the image ratio with the box ratio, e.g. 1080 / 1470 =
            // 0.735. A 4:3 image (1.333) is wider, so it fills the width as 1080x810; a 1:2 image
            // (0.5) fills the height as 735x1470.
            if (imageWHR < (float) screenWidth / containerHeight) {
                ly.width = (int) (containerHeight * imageWHR);
                ly.height = containerHeight;
            } else {
                ly.width = screenWidth;
                ly.height = (int) (screenWidth / imageWHR);
            }
            containerWidth = ly.width;
            square = false;
        }


        // Applies the new size; the view re-lays out from these params.
        squareMainView.setLayoutParams(ly);
    }


    private void onEditorItemClickImpl() {
        // Acts as a toggle: a second tap closes the editor bar, and the first tap opens it after
        // closing any other bar.
        if (editorToolBarView != null) {
            resetBottomBar();
            ChangeViewHeight(0);
        } else {
            resetBottomBar();
            isBottomOperationViewShow = true;
            editorToolBarView = new SquareUiEditorToolBarView(this);
            editorToolBarView.setOnSquareUiEditorToolBarViewListner(new SquareUiEditorToolBarView.OnSquareUiEditorToolBarViewListner() {

                @Override
                public void onFillClick() {
                    squareMainView.setPicFill();
                }

                @Override
                public void onSquareClick() {
                    squareMainView.setPicToCenter();
                }

                // Horizontal and vertical flips pass 180 and 0 to the same reversal call, which
                // tells them apart.
                @Override
                public void onHorizontalClick() {
                    squareMainView.reversal(180);
                }

                @Override
                public void onVerticalClick() {
                    squareMainView.reversal(0);
                }

                @Override
                public void onLeftClick() {
                    // Left and right rotate by the same angle with opposite signs.
                    squareMainView.rotation(-90);
                }

                @Override
                public void onRightClick() {
                    squareMainView.rotation(90);
                }
            });

            int height = ScreenInfoUtil.dip2px(this, 100);
            // Slides the bar up from 100 dp below its final position.
            TranslateAnimation myAnimation_Translate = new TranslateAnimation(0.0f, 0.0f, height, 0.0f);
            myAnimation_Translate.setDuration(animationDuration);
            layout_sub_toolbar.addView(editorToolBarView);

            // Raises the image container's bottom margin so the bar does not cover it.
            ChangeViewHeight(100);

            editorToolBarView.startAnimation(myAnimation_Translate);
        }
    }

    private void onFilterItemClickImpl() {
        if (mFilterBar != null) {
            resetBottomBar();
            ChangeViewHeight(0);
        } else {
            resetBottomBar();
            // Marks the filter button as active until resetBottomBar clears it.
            filterImg.setSelected(true);
            isBottomOperationViewShow = true;
            mFilterShowBitmap = BitmapUtil.getImageFromAssetsFile(getResources(), "filter/mm.jpg");
            mFilterBar = new LibCollageFilterBarView(this, mFilterShowBitmap);
            mFilterBar.setOnFilterBarViewListener(new LibCollageFilterBarView.OnFilterBarViewListener() {
                @Override
                public void resourceFilterChanged(WBRes res, String type, int freeTypeCount, int pos) {
                    // The dialog stays up until the view reports in postFinished that the filter
                    // has been applied.
                    showProcessDialog();
                    Log.i("StyleInstaBoxSnap", "start filter");
                    mCurrentFilterPos = pos;
                    squareMainView.setFilter(res, new OnFilterFinishedListener() {
                        @Override
                        public void postFinished() {
                            Log.i("StyleInstaBoxSnap", "end filter");
                            dismissProcessDialog();
                        }
                    });

                    // When the background is a blur, it is rebuilt with force set, since old and
                    // new ratio are the same (e.g. 0.5 and 0.5); this lets the view redo the blur
                    // although the ratio has not changed.
                    if (mCurrentBlurRatio != 0.0f && squareMainView.getIsBlurBackground()) {
                        setBlurBackground(mCurrentBlurRatio, true);
                    }
                }


                @Override
                public void onFilterBarDisappear() {
                    resetBottomBar();
                    ChangeViewHeight(0);
                }
            });

            // The filter bar slides 70 dp, while the container margin still grows by 100 dp.
            int height = ScreenInfoUtil.dip2px(this, 70);
            TranslateAnimation myAnimation_Translate = new TranslateAnimation(0.0f, 0.0f, height, 0.0f);
            myAnimation_Translate.setDuration(animationDuration);
            layout_sub_toolbar.addView(mFilterBar);
            ChangeViewHeight(100);
            mFilterBar.startAnimation(myAnimation_Translate);
        }
    }

    private void onFrameItemClicked() {
        if (frameBarView != null) {
            resetBottomBar();
            ChangeViewHeight(0);
        } else {
            resetBottomBar();
            isBottomOperationViewShow = true;
            frameBarView = new SquareUiFrameToolBarView(this, mCurrentFramePos);
            frameBarView.setOnSquareUiFrameToolBarViewListener(new SquareUiFrameToolBarView.OnSquareUiFrameToolBarViewListener() {

                @Override
                public void onFrameClick(WBRes res, int pos) {
                    // Resources that are null or have no name are ignored, and the stored position
                    // stays as it was.
                    if (res == null) {
                        return;
                    }
                    if (res.getName() == null) {
                        return;
                    }
                    mCurrentFramePos = pos;
                    // Every choice first clears all effects, so only one of shadow, feather,
                    // overlay or a drawn border is active at a time.
                    resetBorder();
                    // Three reserved names turn on built-in effects; any other name is drawn as a
                    // border resource.
                    if (res.getName().compareTo("border_shadow") == 0) {
                        squareMainView.setShadow(true);
                    } else if (res.getName().compareTo("border_feather") == 0) {
                        squareMainView.setFeatherBitmap(true);
                    } else if (res.getName().compareTo("border_overlay") == 0) {
                        squareMainView.setOverlapping(true);
                    } else {
                        squareMainView.setBorder(res, null);
                    }
                }
            });

            int height = ScreenInfoUtil.dip2px(this, 100);
            TranslateAnimation myAnimation_Translate = new TranslateAnimation(0.0f, 0.0f, height, 0.0f);
            myAnimation_Translate.setDuration(animationDuration);
            layout_sub_toolbar.addView(frameBarView);

            ChangeViewHeight(100);

            frameBarView.startAnimation(myAnimation_Translate);
        }
    }

    /**
     * Turns off the three built-in effects and removes the border; called after each image load
     * and before each frame choice.
     */
    private void resetBorder() {
        squareMainView.setOverlapping(false);
        squareMainView.setFeatherBitmap(false);
        squareMainView.setShadow(false);
        squareMainView.clearBorder();
    }


    public void onStickerItemClicked() {
        stickerBtnClick();
    }

    /**
     * Toggles the full-screen sticker picker, which lives in highbarlayout rather than the bottom
     * toolbar.
     */
    public void stickerBtnClick() {
        if (mStickerView != null) {
            resetBottomBar();
            ChangeViewHeight(0);
        } else {
            resetBottomBar();
            isBottomOperationViewShow = true;
            mStickerView = new BestStickerBarView(this);
            // A freshly built view may have no layout params, in which case it gets the full
            // screen width and height.
            RelativeLayout.LayoutParams lf = (RelativeLayout.LayoutParams) mStickerView.getLayoutParams();
            int height = ScreenInfoUtil.screenHeight(this);
            int width = ScreenInfoUtil.screenWidth(this);
            if (lf == null) {
                lf = new RelativeLayout.LayoutParams(width, height);
            }
            mStickerView.setLayoutParams(lf);
            // The rule is added after setLayoutParams but to the same object, and addView below
            // receives that object, so the rule takes effect.
            lf.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lf.bottomMargin = ScreenInfoUtil.dip2px(this, 0);
            int idx = highbarlayout.indexOfChild(mStickerView);
            if (idx < 0) {
                highbarlayout.addView(mStickerView, lf);
                // Slides in from a full screen height below, using the 400 ms popup animation.
                mStickerView.startAnimation(getPopupTranslateAnimation(ScreenInfoUtil.screenHeightDp(this)));
            }


            mStickerView.setOnStickerChooseListener(new BestStickerBarView.OnStickerChooseListener() {
                @Override
                public void onStickerChoose(WBRes res) {
                    // Stickers from this bar are expected to be image resources; the bitmap loads
                    // asynchronously.
                    WBImageRes imgRes = (WBImageRes) res;
                    imgRes.getImageBitmap(SnapPicMainActivity.this, new WBImageRes.OnResImageLoadListener() {
                        @Override
                        public void onImageLoadFinish(Bitmap bmp) {
                            if (instaTextView != null) {
                                ISShowTextStickerView showView = (ISShowTextStickerView) instaTextView.getShowTextView();
                                if (showView != null) {
                                    // Caps the canvas at 8 stickers: at 8 a toast is shown and the
                                    // bitmap is not added.
                                    if (showView.getStickerCount() >= 8) {
                                        String toastText = getResources().getString(R.string.max_sticker_toast);
                                        Toast.makeText(SnapPicMainActivity.this, toastText, Toast.LENGTH_LONG).show();
                                    } else {
                                        showView.addSticker(bmp);
                                        // Closes the picker once a sticker is placed.
                                        resetBottomBar();
                                    }
                                }
                            }

                        }

                        @Override
                        public void onImageLoadFaile() {
                            Toast.makeText(SnapPicMainActivity.this, "Resource Load faile !", Toast.LENGTH_LONG).show();
                        }
                    });

                }

                @Override
                public void onStickerClose() {
                    resetBottomBar();
                }

            });


        }
    }

    /**
     * Builds a slide-up animation covering heightDp; its local 400 ms duration overrides the 300
     * ms field.
     */
    private TranslateAnimation getPopupTranslateAnimation(int heightDp) {
        int animationDuration = 400;
        int height = ScreenInfoUtil.dip2px(this, heightDp);
        TranslateAnimation myAnimation = new TranslateAnimation(0.0f, 0.0f, height, 0.0f);
        myAnimation.setDuration(animationDuration);
        return myAnimation;
    }

    public void onTextItemClicked() {
        // Closes any bar before the text editor opens.
        resetBottomBar();
        if (instaTextView != null) {
            instaTextView.addText();

        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500);
    }

    /**
     * Toggles the background bar; each pick replaces the view's background drawable.
     */
    public void onSquareBgItemClicked() {
        if (backgroundBarView != null) {
            resetBottomBar();
            ChangeViewHeight(0);
        } else {
            resetBottomBar();
            isBottomOperationViewShow = true;
            backgroundBarView = new SquareUiBackgroundToolBarView(this, mCurrentBackgroundPos);
            backgroundBarView.setOnSquareUiBackgroundToolBarViewListener(new SquareUiBackgroundToolBarView.OnSquareUiBackgroundToolBarViewListener() {
                @Override
                public void onBackgroundClick(WBRes res, int pos) {
                    // A null resource leaves both the background and the stored position
                    // unchanged.
                    if (res == null) {
                        return;
                    }
                    mCurrentBackgroundPos = pos;
                    if (res instanceof WBColorRes) {
                        WBColorRes colorRes = (WBColorRes) res;
                        ColorDrawable colorDrawable = new ColorDrawable(colorRes.getColorValue());
                        // The view also keeps the raw color value alongside the drawable.
                        squareMainView.backgroundColor = colorRes.getColorValue();
                        squareMainView.setSquareBackground(colorDrawable, false);
                    } else if (res instanceof GradientRes) {
                        GradientRes gradientRes = (GradientRes) res;
                        GradientDrawable gradientDrawable = gradientRes.getGradientDrawable();
                        // Gradients have no intrinsic size, so they are sized to the view's
                        // current width and height.
                        gradientDrawable.setBounds(0, 0, squareMainView.getWidth(), squareMainView.getHeight());
                        squareMainView.setSquareBackground(gradientDrawable, false);
                    } else if (res instanceof WBImageRes) {
                        WBImageRes imgRes = (WBImageRes) res;
                        // Copies the chosen image resource into a new one bound to this activity,
                        // carrying over its file name, its asset location and its fit type.
                        WBImageRes wbImageRes = new WBImageRes();
                        wbImageRes.setContext(SnapPicMainActivity.this);
                        wbImageRes.setImageFileName(imgRes.getImageFileName());
                        if (imgRes.getImageType() == WBRes.LocationType.ASSERT)
                            wbImageRes.setImageType(WBRes.LocationType.ASSERT);

                        if (imgRes.getScaleType() == WBImageRes.FitType.TITLE)
                            wbImageRes.setScaleType(WBImageRes.FitType.TITLE);
                        else if (imgRes.getScaleType() == WBImageRes.FitType.SCALE)
                            wbImageRes.setScaleType(WBImageRes.FitType.SCALE);

                        // TITLE fit tiles the bitmap by repeating it on both axes; SCALE fit
                        // stretches it to the view bounds. Any other fit type leaves the
                        // background unchanged.
                        if (imgRes.getScaleType() == WBImageRes.FitType.TITLE) {
                            Bitmap bitmap = wbImageRes.getLocalImageBitmap();
                            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                            drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            drawable.setDither(true);
                            squareMainView.setSquareBackground(drawable, false);
                        } else if (imgRes.getScaleType() == WBImageRes.FitType.SCALE) {
                            wbImageRes.setScaleType(WBImageRes.FitType.SCALE);
                            Bitmap bitmap = wbImageRes.getLocalImageBitmap();
                            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                            drawable.setBounds(0, 0, squareMainView.getWidth(), squareMainView.getHeight());
                            squareMainView.setSquareBackground(drawable, false);
                        }
                    }
                }
            });

            int height = ScreenInfoUtil.dip2px(this, 100);
            TranslateAnimation myAnimation_Translate = new TranslateAnimation(0.0f, 0.0f, height, 0.0f);
            myAnimation_Translate.setDuration(animationDuration);
            layout_sub_toolbar.addView(backgroundBarView);

            ChangeViewHeight(100);

            backgroundBarView.startAnimation(myAnimation_Translate);
        }
    }

    /**
     * Toggles the blur slider bar, which drives setBlurBackground as the user drags.
     */
    private void onAdjustItemClickImpl() {
        if (blurAdjustBarView != null) {
            resetBottomBar();
            ChangeViewHeight(0);
        } else {
            resetBottomBar();
            isBottomOperationViewShow = true;
            blurAdjustBarView = new SquareUiBlurAdjustView(this);
            // The slider starts at 0.5 when no ratio has been chosen, matching the default used at
            // load time.
            if (mCurrentBlurRatio == 0.0f) {
                blurAdjustBarView.setCurrentRatio(0.5f);
            } else {
                blurAdjustBarView.setCurrentRatio(mCurrentBlurRatio);
            }
            blurAdjustBarView.setOnSquareUiBlurAdjustViewListener(new SquareUiBlurAdjustView.OnSquareUiBlurAdjustViewListener() {
                @Override
                public void onBlurClose() {
                    // Closing blur replaces the background with plain white, with the second
                    // argument set to true unlike the other background calls.
                    WBColorRes colorRes = new WBColorRes();
                    colorRes.setContext(SnapPicMainActivity.this);
                    colorRes.setColorValue(Color.WHITE);
                    ColorDrawable colorDrawable = new ColorDrawable(colorRes.getColorValue());
                    squareMainView.backgroundColor = colorRes.getColorValue();
                    squareMainView.setSquareBackground(colorDrawable, true);
                }

                @Override
                public void blurRatioChange(float ratio) {
                    // Each slider change goes through setBlurBackground, so mCurrentBlurRatio
                    // follows the slider.
                    setBlurBackground(ratio, false);
                }
            });

            RelativeLayout.LayoutParams lf = (RelativeLayout.LayoutParams) blurAdjustBarView.getLayoutParams();
            int height = ScreenInfoUtil.dip2px(this, 100);

            if (lf == null) {
                // Full width and 100 dp tall.
                lf = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            }
            blurAdjustBarView.setLayoutParams(lf);

            // Slides the bar in by its own 100 dp height.
            TranslateAnimation myAnimation_Translate = new TranslateAnimation(0.0f, 0.0f, height, 0.0f);
            myAnimation_Translate.setDuration(animationDuration);
            layout_sub_toolbar.addView(blurAdjustBarView);
            ChangeViewHeight(100);

            blurAdjustBarView.startAnimation(myAnimation_Translate);
        }
    }

    /**
     * Sets the image container's bottom margin to the bar height plus 50 dp, e.g. 100 gives 150 dp
     * and 0 gives 50 dp; both branches use the same formula.
     */
    protected void ChangeViewHeight(int height) {
        View image = findViewById(com.miribex.libsquare.R.id.layout_container);
        RelativeLayout.LayoutParams lf_image = (RelativeLayout.LayoutParams) image.getLayoutParams();
        if (LibSquareConfig.isShowAd) {
            if (lf_image != null) {
                lf_image.bottomMargin = ScreenInfoUtil.dip2px(this, height + 50);
            }
        } else {
            if (lf_image != null) {
                lf_image.bottomMargin = ScreenInfoUtil.dip2px(this, height + 50);
            }
        }
        // Reassigning the params makes the container re-lay out with the new margin.
        image.setLayoutParams(lf_image);
    }

    /**
     * Central teardown shared by every toggle and close path. Each field is null-checked, so it
     * also works when no bar is open.
     */
    private void resetBottomBar() {
        // Removing all children from both containers detaches every bar before its field is
        // cleared below.
        layout_sub_toolbar.removeAllViews();
        highbarlayout.removeAllViews();
        if (editorToolBarView != null) {
            editorToolBarView = null;
        }
        if (blurAdjustBarView != null) {
            blurAdjustBarView = null;
        }
        if (bgBarView != null) {
            bgBarView.dispose();
            bgBarView = null;
        }

        if (mStickerBarView != null) {
            mStickerBarView.dispose();
            mStickerBarView = null;
        }

        if (mStickerView != null) {
            vw_tool.removeView(mStickerView);
            mStickerView.dispose();
            mStickerView = null;
        }

        if (filterBarView != null) {
            filterBarView.dispose();
            filterBarView = null;
        }
        if (mFilterBar != null) {
            layout_sub_toolbar.removeView(mFilterBar);
            mFilterBar.dispose();
            mFilterBar = null;
            filterImg.setSelected(false);
        }
        // The filter preview is recycled whether or not the filter bar was open.
        if (mFilterShowBitmap != null && !mFilterShowBitmap.isRecycled()) {
            mFilterShowBitmap.recycle();
        }
        mFilterShowBitmap = null;
        if (frameBarView != null) {
            frameBarView.dispose();
            frameBarView = null;
        }
        if (backgroundBarView != null) {
            backgroundBarView.dispose();
            backgroundBarView = null;
        }

        if (tagNewBar != null) {
            vw_tool.removeView(tagNewBar);
            tagNewBar.dispose();
            tagNewBar = null;
        }

        // Resets the flag that onKeyDown reads and shrinks the container margin back to 50 dp.
        isBottomOperationViewShow = false;
        ChangeViewHeight(0);
        vw_tool.removeAllViews();
        // INVISIBLE rather than GONE keeps the tool area's space in the layout.
        vw_tool.setVisibility(View.INVISIBLE);
        // Restores Done and Back, which the tag bar hides while it is open.
        ly_done.setVisibility(View.VISIBLE);
        ly_back.setVisibility(View.VISIBLE);
        isBottomShow = false;
        isTagBarShown = false;
    }


    /**
     * The view receives both the previous ratio and the new one, so the stored value must be
     * overwritten only after the call.
     */
    private void setBlurBackground(float ratio, boolean isforce) {
        squareMainView.setBlurBackground(mCurrentBlurRatio, ratio, isforce);
        mCurrentBlurRatio = ratio;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retval = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The text editor gets the back key first. If it does not consume it, an open bar is
            // closed, or else the exit dialog is shown; every other key returns false here.
            if (instaTextView == null || !instaTextView.backKey()) {
                if (isBottomOperationViewShow) {
                    resetBottomBar();
                    retval = true;
                } else {
                    onBackImpl();
                }
            }
        }

        return retval;
    }

    /**
     * Plain quit confirmation: yes finishes the activity and no only closes the dialog.
     */
    public void showQuitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.tips);
        builder.setMessage(R.string.quit_string);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Without a banner, the container gets a fixed 50 dp top margin and the banner slot is hidden
     * while keeping its space.
     */
    protected void withoutAdView() {
        View layout_container = findViewById(com.miribex.libsquare.R.id.layout_container);
        RelativeLayout.LayoutParams lf_layout_container = (RelativeLayout.LayoutParams) layout_container.getLayoutParams();
        if (lf_layout_container != null) {
            lf_layout_container.topMargin = ScreenInfoUtil.dip2px(this, 50);
        }
        findViewById(R.id.ad_banner).setVisibility(View.INVISIBLE);
    }

    /**
     * Creates a standard banner, places it in the ad_banner container and requests an ad; the
     * listener overrides only pass through to the base class.
     */
    public void loadAdView() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT");
        adView.setAdSize(AdSize.BANNER);

        ViewGroup adBanner = getBannerAdContainer();

        adBanner.addView(adView);
        AdRequest request = new AdRequest.Builder().build();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        adView.loadAd(request);
    }

    public ViewGroup getBannerAdContainer() {
        return (ViewGroup) findViewById(R.id.ad_banner);
    }

    private Bitmap shareBitmap;

    @Override
    public void getResultBitmapSuccess(Bitmap bitmap) {
        // Shows the dialog for the save step, which both save callbacks dismiss.
        showProcessDialog();
        // A bitmap left from an earlier save is recycled before the new one is kept.
        if (shareBitmap != null) {
            if (!shareBitmap.isRecycled())
                shareBitmap.recycle();
            shareBitmap = null;
        }
        shareBitmap = bitmap;
        // Saves as JPEG into the app's pictures directory under the given folder name, calling
        // back on success or on an exception.
        SaveToSD.saveImage(this, shareBitmap, SaveDIR.PICTURESAPPDIR, "SnapPhotoCollageMaker", Bitmap.CompressFormat.JPEG, new SaveDoneListener() {
            @Override
            public void onSaveDone(String path, Uri uri) {
                // The share screen opens only when saving produced a URI, which is passed as a
                // string extra.
                if (uri != null) {
                    Intent intent = new Intent(SnapPicMainActivity.this, ShareActivity.class);
                    intent.putExtra("uri", uri.toString());
                    startActivity(intent);

                }
                // The rendered bitmap is recycled on both the success and the failure path once
                // saving ends.
                if (shareBitmap != null && !shareBitmap.isRecycled()) {
                    shareBitmap.recycle();
                }
                shareBitmap = null;
                dismissProcessDialog();

            }

            @Override
            public void onSavingException(Exception ex) {
                if (shareBitmap != null && !shareBitmap.isRecycled()) {
                    shareBitmap.recycle();
                }
                shareBitmap = null;
                dismissProcessDialog();

            }
        });
    }


    /**
     * Wires the bottom buttons: ly_adjust opens the flip and rotate bar, ly_blur opens the blur
     * slider, and squarebt toggles the view between square and aspect fit.
     */
    private void initButton() {
        findViewById(R.id.snapbt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tagBtnClick(false);
            }
        });
        findViewById(R.id.stickerbt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStickerItemClicked();
            }
        });
        findViewById(R.id.squarebt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPicWH();
            }
        });
        findViewById(R.id.filterbt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFilterItemClickImpl();
            }
        });
        findViewById(R.id.ly_adjust).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditorItemClickImpl();
            }
        });
        findViewById(R.id.ly_frame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFrameItemClicked();
            }
        });
        findViewById(R.id.ly_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSquareBgItemClicked();
            }
        });
        findViewById(R.id.ly_blur).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdjustItemClickImpl();
            }
        });
        findViewById(R.id.ly_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTextItemClicked();
            }
        });
    }

    private void initSnap() {
        root = (FrameLayout) findViewById(R.id.root);
        root_tag_text = (BestKeyboardLayout) findViewById(R.id.root_tag_text);
        // Forwards the new width, height and old height to the tag bar whenever the keyboard
        // layout changes size.
        root_tag_text.setOnSizeChangedListener(new BestKeyboardLayout.onSizeChangedListener() {
            @Override
            public void onSizeChanged(boolean isShow, int w, int h, int oldh) {
                if(tagNewBar!=null) {
                    tagNewBar.resetLayoutParam(w, h, oldh);
                }
            }
        });


        dragSnapView = (BestDragSnapView) findViewById(R.id.drag_snap_view);
        dragSnapView.setOnSnapListener(this);

        editTagText = (EditText) findViewById(R.id.edit_tag_text);
        editTagText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action commits the text as a tag and closes the bar; true is
                // returned for every action, so the editor never handles one itself.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (tagNewBar != null) {
                        tagNewBar.dispose();
                    }
                    doneEditText();
                    resetBottomBar();
                }
                return true;
            }
        });
        editTagText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back while typing also commits the text rather than discarding it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (tagNewBar != null) {
                        tagNewBar.dispose();
                    }
                    doneEditText();
                    resetBottomBar();
                    return true;
                }
                return false;
            }
        });
        imm = (InputMethodManager) editTagText.getContext().getSystemService(INPUT_METHOD_SERVICE);

        snapImageView = (ImageView) findViewById(R.id.img_snap_prompt);
        vw_tool = (FrameLayout) findViewById(R.id.vw_tool);
    }

    /**
     * Toggles the tag bar. isFromDouble is true when a double-tapped tag is being edited, so its
     * text, already in editTagText, is kept instead of cleared.
     */
    public void tagBtnClick(boolean isFromDouble) {
        if (tagNewBar != null) {
            resetBottomBar();
        } else {
            resetBottomBar();
            isBottomShow = true;
            tagNewBar = new BestTagBarView(this, editTagText, imm);
            // Done and Back are hidden while tagging; resetBottomBar shows them again.
            ly_done.setVisibility(View.GONE);
            ly_back.setVisibility(View.GONE);
            isTagBarShown = true;

            if (!isFromDouble) {
                clearEditTagText();
            }
            tagNewBar.setOnTagNewListenerListener(new BestTagBarView.OnTagNewListener() {
                @Override
                public void onTagNewBarKeyboardClicked() {
                    addTagClick(false);
                }

                @Override
                public void onTagNewBarDoneClicked() {
                    // Commits the text, shows the one-time prompt, then closes the bar.
                    tagNewBar.dispose();
                    doneEditText();
                    popupSnapPromptImage();
                    resetBottomBar();
                }
            });
            vw_tool.addView(tagNewBar);
            vw_tool.setVisibility(View.VISIBLE);
            tagNewBar.initBegin();
        }
    }


    public void addTagClick(boolean isNewFlag) {
        // New tag text is styled white on black with alpha 0x88, about 53 percent opaque.
        dragSnapView.changeTextColor(Color.WHITE);
        dragSnapView.changeTextBgColor(0x88000000);
        editTagText.setVisibility(View.VISIBLE);
        showEditViewWithClearText(isNewFlag);

    }

    public int getDragSnapViewCount() {
        return dragSnapView.getChildCount();
    }

    /**
     * Clears the text only when isNewFlag is set, then gives the field focus and raises the
     * keyboard.
     */
    public void showEditViewWithClearText(boolean isNewFlag) {
        if (isNewFlag) {
            editTagText.setText("");
        }
        editTagText.setFocusable(true);
        editTagText.setFocusableInTouchMode(true);
        editTagText.requestFocus();
        imm.showSoftInput(editTagText, 0);
    }

    public void clearEditTagText() {
        editTagText.setText("");
    }

    public void doneEditText() {
        // Only non-empty text becomes a new tag in dragSnapView.
        if (editTagText.getText().toString() != null && !editTagText.getText().toString().equals("")) {
            dragSnapView.addSnapView(editTagText.getText());
        }
        editTagText.setFocusable(false);
        editTagText.setFocusableInTouchMode(false);
        editTagText.setVisibility(View.INVISIBLE);
        isTagBarShown = false;
        // Hides the keyboard only when the input method manager reports it is active.
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(editTagText.getApplicationWindowToken(), 0);
        }
    }

    public void changeTagTextColor(int color) {
        dragSnapView.changeTextColor(color);
    }

    public void changeTagTextBgColor(int color) {
        dragSnapView.changeTextBgColor(color);

    }

    @Override
    public void doubleTapSnap(TextView textView) {
        // Double-tapping a tag moves its text into the editor with the cursor at the end, then
        // removes the tag; the edited text returns as a new tag when editing is committed.
        if (dragSnapView.containsTextView(textView)) {
            editTagText.setText("");
            editTagText.setText(textView.getText());
            editTagText.setSelection(editTagText.length());
        }
        // The tag bar opens only if the tag was actually removed from the view.
        if (dragSnapView.removeTextView(textView)) {
            editTagText.setVisibility(View.VISIBLE);
            onDoubleTapToShowTagBar();
            showEditViewWithClearText(false);
        }
    }

    @Override
    public void longPressSnap() {

    }

    public void onDoubleTapToShowTagBar() {
        tagBtnClick(true);
    }

    private void popupSnapPromptImage() {
        // The prompt image is shown only once per install, tracked by a stored flag.
        if (!isHasPopupSnapPromptImage()) {
            snapImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the prompt removes it from the layout and recycles its bitmap.
                    root.removeView(snapImageView);
                    if (snapImageView != null) {
                        snapImageView.setImageBitmap(null);
                        snapImageView.setVisibility(View.INVISIBLE);

                    }
                    if (snapBitmap != null && !snapBitmap.isRecycled()) {
                        snapBitmap.recycle();
                    }
                    snapBitmap = null;
                }
            });
            snapImageView.setVisibility(View.VISIBLE);
            snapBitmap = BitmapUtil.getImageFromAssetsFile(getResources(), "snap_prompt.png");
            snapImageView.setImageBitmap(snapBitmap);
            recordHavePopupSnapImage();
        }
    }

    public boolean isHasPopupSnapPromptImage() {
        String flag = PreferencesUtil.get(this, "bestsquare_popup_snap_flag", "snap_popup_flag");
        // The prompt counts as shown only when the stored value is exactly "1".
        return flag != null && flag.compareTo("1") == 0;
    }

    public void recordHavePopupSnapImage() {
        PreferencesUtil.save(this, "bestsquare_popup_snap_flag", "snap_popup_flag", "1");
    }

    /**
     * Confirms leaving. The positive button only closes the dialog and the negative button exits,
     * so the labels map accordingly.
     */
    public void onBackImpl() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.com_back_title));
        builder.setMessage(getResources().getString(R.string.com_back_message));
        builder.setPositiveButton(getResources().getString(R.string.com_back_canel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.com_back_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Counts confirmed exits in storage: a stored "1" becomes 2, is saved and the
                    // activity finishes; a stored "2" reaches 3, resets to 0 and shows an
                    // interstitial first.
                    String strvalue = StoreUtil.get(
                            SnapPicMainActivity.this, "SnapAdmobPop", "pop");
                    if (strvalue == null) {
                        strvalue = "0";
                    }
                    int popCnt = Integer.parseInt(strvalue);
                    ++popCnt;
                    if (popCnt >= 3) {
                        popCnt = 0;
                        StoreUtil.save(SnapPicMainActivity.this,
                                "SnapAdmobPop", "pop", String.format("%d", popCnt));
                        // Clears the guard so the ad-loaded callback or the timeout can finish the
                        // activity.
                        isClose = false;
                        ShowInterstitialAD();
                        dialog.dismiss();
                    } else {

                        StoreUtil.save(SnapPicMainActivity.this,
                                "SnapAdmobPop", "pop", String.format("%d", popCnt));
                        dialog.dismiss();
                        SnapPicMainActivity.this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    SnapPicMainActivity.this.finish();

                }
            }
        });
        builder.create().show();
    }

    private void ShowInterstitialAD() {
        // Shows a progress dialog, then races the interstitial load against a five-second timeout.
        // Whichever comes first dismisses the dialog and finishes, and isClose keeps the other
        // from doing it again.
        showProcessDialog1();
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT");
        AdRequest request = new AdRequest.Builder().build();
        interstitial.loadAd(request);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // When the ad loads in time it is shown and the activity finishes behind it.
                if (!isClose) {
                    displayInterstitial();
                    dismissProcessDialog();
                    isClose = true;
                    finish();
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isClose) {
                    dismissProcessDialog();
                    isClose = true;
                    finish();
                }
            }
        }, 5000);

        // Records a back event with value 1 in the analytics library.
        Map<String, String> map = new HashMap<String, String>();
        map.put("square_top_event", "back");
        MobclickAgent.onEventValue(this, "square_top_event", map, 1);
    }

    public void displayInterstitial() {
        // Shows the ad only when the load has completed.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }


    /**
     * Variant of the progress dialog with a fixed ads message. Any existing dialog fragment is
     * removed first, and exceptions, such as showing after state loss, are swallowed.
     */
    protected void showProcessDialog1() {
        try {
            if (dlg != null) {
                android.support.v4.app.FragmentTransaction transaction =
                        getSupportFragmentManager().beginTransaction();
                transaction.remove(dlg);
                transaction.addToBackStack(null);
                transaction.commit();
                dlg = null;
            }
            if (dlg == null) {
                dlg = new ProcessDialogFragment();

                Bundle bundle = new Bundle();
                String toText = "Showing Ads \u2026......";
                bundle.putString("text", toText);
                dlg.setArguments(bundle);
            }
            // Shown under the tag "process" through the support fragment manager.
            dlg.show(getSupportFragmentManager(), "process");
        } catch (Exception e) {

        }
    }
}
