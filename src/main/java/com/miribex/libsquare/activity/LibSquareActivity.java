/*
 * Opens one picture in the square editor. onCreate reads the picture reference from the intent,
 * builds the views, crops the picture in the background to outputSize() and, when it arrives,
 * gives it to the SquareView with a half-strength blurred background. Back, share and the sticker
 * item go to overridable hooks. Share asks the SquareView for a rendered bitmap, which comes back
 * through its result listener to onShareImpl. The activity owns the cropped bitmap and recycles it
 * in onDestroy, after the view has dropped its layers.
 */
package com.miribex.libsquare.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.miribex.libsquare.LibSquareConfig;
import com.miribex.libsquare.R;
import com.miribex.libsquare.view.SquareView;
import com.miribex.libsquare.widget.label.ISShowTextStickerView;
import com.miribex.stylephotocollage.activity.FullSizeScreenActivity;

import org.aurona.lib.bitmap.AsyncBitmapCropExecute;
import org.aurona.lib.bitmap.OnBitmapCropListener;
import org.aurona.lib.sysutillib.ScreenInfoUtil;

/**
 * The square editor: a top bar (back, share), an optional ad row, the picture ("SelectPicturePath")
 * square on its blurred self with the sticker layer over it, and a bottom bar with the sticker
 * item. Subclasses fill in the hooks (onBackImpl, onShareImpl, onStickerItemClicked, loadAdView).
 */
public class LibSquareActivity extends FullSizeScreenActivity {
    /**
     * While true, back closes the open panel through resetBarViewStats instead of leaving.
     */
    protected boolean isBottomOperationViewShow;
    protected RelativeLayout rootLayout;
    protected ISShowTextStickerView stickerView;
    private SquareView squareView;
    private FrameLayout adContainer;
    private Bitmap srcBitmap;

    public LibSquareActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = null;
        // The extra may be a Uri or anything whose text parses as one, such as a path string; a
        // missing bundle or extra leaves uri null.
        Object extra = getIntent().getExtras() == null ? null : getIntent().getExtras().get("SelectPicturePath");
        if (extra instanceof Uri) {
            uri = (Uri) extra;
        } else if (extra != null) {
            uri = Uri.parse(extra.toString());
        }
        // initView runs before the ad check because it assigns adContainer.
        initView();
        if (getAdSetting() == EADEnum.TOP) {
            adContainer.setVisibility(View.VISIBLE);
            loadAdView(adContainer);
        }
        if (uri == null) {
            Toast.makeText(this, "data wrong", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        showProcessDialog();
        AsyncBitmapCropExecute.asyncBitmapCrop(this, uri, outputSize(), new OnBitmapCropListener() {
            @Override
            public void onBitmapCropFinish(Bitmap bmp) {
                dismissProcessDialog();
                // A null crop leaves the square empty, and a result that arrives after finish is
                // ignored, so a closing screen is not drawn into.
                if (bmp == null || isFinishing()) {
                    return;
                }
                srcBitmap = bmp;
                squareView.initSetPictureImageBitmap(bmp);
                // Forced so the blur is built even though the view has no blur yet; ratio 0.5
                // gives a blur radius of 13 in SquareView.
                squareView.setBlurBackground(0f, 0.5f, true);
            }
        });
    }

    private static int outputSize() {
        // Zero or negative means the default: maxQuality 0 gives 1280, and 2048 gives 2048. The
        // same size drives both the crop and the shared render.
        return LibSquareConfig.maxQuality > 0 ? LibSquareConfig.maxQuality : 1280;
    }

    private void initView() {
        setContentView(R.layout.activity_lib_square);
        rootLayout = (RelativeLayout) findViewById(R.id.lib_square_root);
        adContainer = (FrameLayout) findViewById(R.id.lib_square_ad);
        findViewById(R.id.lib_square_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackImpl();
            }
        });
        findViewById(R.id.lib_square_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result arrives later through the listener set below, not as a return value.
                squareView.getSizeBitmap(outputSize());
            }
        });
        findViewById(R.id.lib_square_sticker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStickerItemClicked();
            }
        });

        // The picture is a square as wide as the screen, or as high as the room between the bars.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // For example, on a 1080 x 1920 screen where dip2px(this, 150) is 450, side = min(1080,
        // 1470) = 1080.
        int side = Math.min(dm.widthPixels, dm.heightPixels - ScreenInfoUtil.dip2px(this, 150));
        squareView = (SquareView) findViewById(R.id.lib_square_view);
        squareView.getLayoutParams().width = side;
        squareView.getLayoutParams().height = side;
        // Sized like the square so the two views overlap exactly.
        stickerView = (ISShowTextStickerView) findViewById(R.id.lib_square_sticker_view);
        stickerView.getLayoutParams().width = side;
        stickerView.getLayoutParams().height = side;
        // The link runs both ways: the sticker view drives the canvas, and the canvas calls back
        // into the sticker view.
        stickerView.setStickerCanvasView(squareView.getStickerCanvasView());
        squareView.getStickerCanvasView().setStickerCallBack(stickerView);
        squareView.setOnGetResultBitmapListener(new SquareView.OnGetResultBitmapListener() {
            @Override
            public void getResultBitmapSuccess(Bitmap bitmap) {
                onShareImpl(bitmap);
            }
        });
    }

    /** Where the ad goes; null for no ad. */
    protected EADEnum getAdSetting() {
        return null;
    }

    /** Fills the ad row; called when getAdSetting() asks for an ad. */
    protected void loadAdView(ViewGroup container) {
    }

    public void hideAD() {
        adContainer.setVisibility(View.GONE);
    }

    public void onBackImpl() {
        finish();
    }

    /** Gets the rendered square picture; the subclass owns it. */
    public void onShareImpl(Bitmap bmp) {
    }

    public void onStickerItemClicked() {
    }

    /** Closes whatever panel is open and brings the ad row back. */
    public void resetBarViewStats() {
        isBottomOperationViewShow = false;
        // The ad row comes back only when getAdSetting placed one.
        if (getAdSetting() == EADEnum.TOP) {
            adContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isBottomOperationViewShow) {
                resetBarViewStats();
            } else {
                onBackImpl();
            }
            // Back is always consumed here, so the default finish never runs; leaving goes through
            // onBackImpl.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (squareView != null) {
            // resetClear recycles the view's own filter, blur and border bitmaps but only drops
            // its reference to the picture, which this activity then recycles itself.
            squareView.resetClear();
        }
        if (srcBitmap != null && !srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        srcBitmap = null;
    }

    public static enum EADEnum { TOP }
}
