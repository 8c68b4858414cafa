package com.miribex.libsquare.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miribex.libsquare.LibSquareConfig;
import com.miribex.libsquare.view.SquareView;
import com.miribex.libsquare.widget.label.ISShowTextStickerView;
import com.miribex.stylephotocollage.activity.FullSizeScreenActivity;

import org.aurona.lib.bitmap.AsyncBitmapCropExecute;
import org.aurona.lib.bitmap.OnBitmapCropListener;

/**
 * The square editor: a top bar (back, share), an optional ad row, the picture ("SelectPicturePath")
 * square on its blurred self with the sticker layer over it, and a bottom bar with the sticker
 * item. Subclasses fill in the hooks (onBackImpl, onShareImpl, onStickerItemClicked, loadAdView).
 */
public class LibSquareActivity extends FullSizeScreenActivity {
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
        Object extra = getIntent().getExtras() == null ? null : getIntent().getExtras().get("SelectPicturePath");
        if (extra instanceof Uri) {
            uri = (Uri) extra;
        } else if (extra != null) {
            uri = Uri.parse(extra.toString());
        }
        buildViews();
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
                if (bmp == null || isFinishing()) {
                    return;
                }
                srcBitmap = bmp;
                squareView.initSetPictureImageBitmap(bmp);
                squareView.setBlurBackground(0f, 0.5f, true);
            }
        });
    }

    private static int outputSize() {
        return LibSquareConfig.maxQuality > 0 ? LibSquareConfig.maxQuality : 1280;
    }

    private int dp(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private TextView barItem(String text, View.OnClickListener listener) {
        TextView v = new TextView(this);
        v.setText(text);
        v.setTextColor(Color.WHITE);
        v.setGravity(Gravity.CENTER);
        v.setPadding(dp(16), 0, dp(16), 0);
        v.setOnClickListener(listener);
        return v;
    }

    private void buildViews() {
        rootLayout = new RelativeLayout(this);
        rootLayout.setBackgroundColor(0xff333333);

        LinearLayout topBar = new LinearLayout(this);
        topBar.setId(View.generateViewId());
        topBar.setBackgroundColor(0xff222222);
        topBar.addView(barItem("Back", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackImpl();
            }
        }), new LinearLayout.LayoutParams(-2, -1));
        topBar.addView(new View(this), new LinearLayout.LayoutParams(0, -1, 1));
        topBar.addView(barItem("Share", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                squareView.getSizeBitmap(outputSize());
            }
        }), new LinearLayout.LayoutParams(-2, -1));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, dp(50));
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rootLayout.addView(topBar, lp);

        adContainer = new FrameLayout(this);
        adContainer.setId(View.generateViewId());
        adContainer.setVisibility(View.GONE);
        lp = new RelativeLayout.LayoutParams(-1, dp(50));
        lp.addRule(RelativeLayout.BELOW, topBar.getId());
        rootLayout.addView(adContainer, lp);

        LinearLayout bottomBar = new LinearLayout(this);
        bottomBar.setId(View.generateViewId());
        bottomBar.setGravity(Gravity.CENTER);
        bottomBar.setBackgroundColor(0xff222222);
        bottomBar.addView(barItem("Sticker", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStickerItemClicked();
            }
        }), new LinearLayout.LayoutParams(-2, -1));
        lp = new RelativeLayout.LayoutParams(-1, dp(50));
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rootLayout.addView(bottomBar, lp);

        // The picture is a square as wide as the screen, or as high as the room between the bars.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int side = Math.max(1, Math.min(dm.widthPixels, dm.heightPixels - dp(150)));
        FrameLayout container = new FrameLayout(this);
        squareView = new SquareView(this, null);
        container.addView(squareView, new FrameLayout.LayoutParams(side, side, Gravity.CENTER));
        stickerView = new ISShowTextStickerView(this, null);
        container.addView(stickerView, new FrameLayout.LayoutParams(side, side, Gravity.CENTER));
        stickerView.setStickerCanvasView(squareView.getStickerCanvasView());
        squareView.getStickerCanvasView().setStickerCallBack(stickerView);
        squareView.setOnGetResultBitmapListener(new SquareView.OnGetResultBitmapListener() {
            @Override
            public void getResultBitmapSuccess(Bitmap bitmap) {
                onShareImpl(bitmap);
            }
        });
        lp = new RelativeLayout.LayoutParams(-1, -1);
        lp.addRule(RelativeLayout.BELOW, adContainer.getId());
        lp.addRule(RelativeLayout.ABOVE, bottomBar.getId());
        rootLayout.addView(container, lp);
        setContentView(rootLayout);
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
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (squareView != null) {
            squareView.resetClear();
        }
        if (srcBitmap != null && !srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        srcBitmap = null;
    }

    public static enum EADEnum { TOP }
}
