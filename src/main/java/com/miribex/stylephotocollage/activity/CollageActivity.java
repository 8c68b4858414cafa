/*
 * Template collage editor that adds a top AdMob banner, a save-then-share flow, a slide-up sticker
 * panel capped at 8 stickers, a back-confirmation dialog and a timed interstitial exit. The
 * sticker panel is created when the sticker item is clicked. It is removed and disposed on choose,
 * load failure, close, bottom-bar reset or destroy, and a null mStickerView always means no panel
 * is attached. Umeng analytics tracks sessions in onResume/onPause and logs "collage_top_event"
 * values for share and back.
 */
package com.miribex.stylephotocollage.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.miribex.instaboxsnap.sticker.BestStickerBarView;
import com.miribex.libcollage.activity.TemplateCollageActivity;
import com.miribex.libcollage.widget.collage.ViewTemplateBottomBar;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.redniz.snapcamphoto.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.aurona.lib.activity.ProcessDialogFragment;
import org.aurona.lib.bitmap.output.save.SaveDIR;
import org.aurona.lib.bitmap.output.save.SaveDoneListener;
import org.aurona.lib.bitmap.output.save.SaveToSD;
import org.aurona.lib.resource.WBImageRes;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.sysutillib.ScreenInfoUtil;

/**
 * 图片拼贴编辑页面
 */
public class CollageActivity extends TemplateCollageActivity {

    /**
     * Non-null only while the panel is attached to ly_sub_function. Each teardown path removes it
     * from the layout, disposes it and nulls it.
     */
    BestStickerBarView mStickerView;

    @Override
    protected void onDestroy() {
        // The base class is torn down first, then both banner views are destroyed and released,
        // then any open sticker panel is detached and disposed.
        super.onDestroy();

        if (facebookBannerAdView != null) {
            facebookBannerAdView.destroy();
        }
        facebookBannerAdView = null;

        if (adView != null) {
            adView.destroy();
        }
        adView = null;

        if (mStickerView != null) {
            ly_sub_function.removeView(mStickerView);
            mStickerView.dispose();
            mStickerView = null;
        }
    }

    /**
     * Always shows the given layout, fills it with an AdMob banner and reports true.
     */
    @Override
    public boolean loadAdView(LinearLayout layout) {
        layout.setVisibility(View.VISIBLE);
        loadAdmobAd(layout);
        return true;
    }

    /**
     * 加载Facebook广告
     */
    private void loadFacebookBanner(ViewGroup adBanner) {
        //创建广告对象
        facebookBannerAdView = new com.facebook.ads.AdView(this, "",
                isPadScreen() ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);
        // The listener callbacks are empty, so a load error or click does not change the layout.
        facebookBannerAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }
        });
        // The container is made visible and the view added right after loadAd, without waiting for
        // onAdLoaded.
        facebookBannerAdView.loadAd();

        //设置容器
        adBanner.setVisibility(View.VISIBLE);
        //添加广告
        adBanner.addView(facebookBannerAdView);
    }

    /**
     * Pad screens get LARGE_BANNER and others BANNER. The view is added to the container before
     * the request is sent, and every listener callback only calls super.
     */
    private void loadAdmobAd(ViewGroup adBanner) {
        adView = new AdView(this);
        String admobId = "YOUR_ADMOB_BANNER_UNIT_ID";
        adView.setAdUnitId(admobId);
        if (isPadScreen()) {
            adView.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
        } else {
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        }
        adBanner.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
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
        adView.loadAd(adRequest);
    }

    private com.facebook.ads.AdView facebookBannerAdView;
    private AdView adView;

    @Override
    public EnumAd getAdSetting() {
        // Reports the top-banner placement to the base activity.
        return EnumAd.TopAD;
    }

    @Override
    public boolean isPadScreen() {
        // Pad mode is decided by SysConfig from this activity. The same answer picks the banner
        // sizes above.
        return SysConfig.isPadScreenMode(this);
    }

    /**
     * Logs a "share" event with value 1 before saving. The bitmap is handed over and recycled by
     * the save callbacks, so the caller should not reuse it.
     */
    @Override
    public void onShareClick(Bitmap result) {
        //event
        Map<String, String> map = new HashMap<>();
        map.put("collage_top_event", "share");
        MobclickAgent.onEventValue(this, "collage_top_event", map, 1);

        showShareActivity(result);
    }

    /**
     * Keeps the bitmap reachable during the asynchronous save so either callback can recycle it.
     */
    Bitmap mShareBitmap;

    /**
     * 进行分享
     */
    private void showShareActivity(Bitmap bitmap) {
        // The progress dialog opened here is dismissed in both the failure and success callbacks.
        this.showProcessDialog();
        mShareBitmap = bitmap;
        // Saves as JPEG into the app pictures directory under the "SnapPhotoCollageMaker" folder
        // name.
        SaveToSD.saveImage(this, mShareBitmap, SaveDIR.PICTURESAPPDIR, "SnapPhotoCollageMaker", Bitmap.CompressFormat.JPEG, new SaveDoneListener() {
            @Override
            public void onSavingException(Exception ex) {
                // On failure the bitmap is recycled and no share screen opens.
                if (mShareBitmap != null && !mShareBitmap.isRecycled()) {
                    mShareBitmap.recycle();
                }
                mShareBitmap = null;
                dismissProcessDialog();
            }

            @Override
            public void onSaveDone(String filePath, Uri uri) {
                // ShareActivity starts only when a URI came back, receiving it as the "uri" string
                // extra. The bitmap is recycled either way.
                if (uri != null) {
                    Intent intent = new Intent(CollageActivity.this, ShareActivity.class);
                    intent.putExtra("uri", uri.toString());
                    startActivity(intent);
                }
                if (mShareBitmap != null && !mShareBitmap.isRecycled()) {
                    mShareBitmap.recycle();
                    mShareBitmap = null;
                }
                mShareBitmap = null;
                dismissProcessDialog();
            }


        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session start, paired with MobclickAgent.onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onStickerItemClicked() {
        // resetBottomBar runs first, and its override disposes any panel already open, so only one
        // sticker panel exists at a time.
        resetBottomBar();
        viewTemplateBottomBar
                .setInSelectorStat(ViewTemplateBottomBar.TemplateBottomItem.Sticker,
                        true);
        isBottomOperationViewShow = true;
        mStickerView = new BestStickerBarView(this);
        RelativeLayout.LayoutParams lf = (RelativeLayout.LayoutParams) this.mStickerView
                .getLayoutParams();
        // The panel is sized to the full screen height unless it already has RelativeLayout
        // params.
        int height = ScreenInfoUtil.screenHeight(CollageActivity.this);

        if (lf == null) {
            lf = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    height);
        }
        mStickerView.setLayoutParams(lf);

        // Starts one full screen height below its final position and slides up to 0 over 300 ms.
        TranslateAnimation anim = new TranslateAnimation(0, 0, height, 0);
        anim.setDuration(300);
        ly_sub_function.addView(mStickerView);
        mStickerView.startAnimation(anim);
        RelativeLayout.LayoutParams lf_sub_function = (RelativeLayout.LayoutParams) this.ly_sub_function.getLayoutParams();
        lf_sub_function.bottomMargin = ScreenInfoUtil.dip2px(this, 0);
        mStickerView.setOnStickerChooseListener(new BestStickerBarView.OnStickerChooseListener() {
            @Override
            public void onStickerChoose(final WBRes res) {
                // Assumes every chosen resource is a WBImageRes; any other WBRes type would fail
                // this cast.
                WBImageRes imgRes = (WBImageRes) res;
                imgRes.getImageBitmap(CollageActivity.this, new WBImageRes.OnResImageLoadListener() {
                    @Override
                    public void onImageLoadFinish(Bitmap bitmap) {
                        //如果贴图数量大于最大数量，提示显示
                        if (tlView.getStickerCount() >= 8) {
                            String toastText = getResources().getString(R.string.max_sticker_toast);
                            Toast.makeText(CollageActivity.this, toastText, Toast.LENGTH_LONG).show();
                        } else {
                            tlView.addSticker(bitmap);
                            if (mStickerView != null) {
                                ly_sub_function.removeView(mStickerView);
                                mStickerView.dispose();
                            }
                            mStickerView = null;
                            viewTemplateBottomBar.setInSelectorStat(ViewTemplateBottomBar.TemplateBottomItem.Sticker, false);
                        }
                    }

                    @Override
                    public void onImageLoadFaile() {
                        // A load failure closes the panel, clears the selected state and shows a
                        // toast.
                        if (mStickerView != null) {
                            ly_sub_function.removeView(mStickerView);
                            mStickerView.dispose();
                        }
                        mStickerView = null;
                        viewTemplateBottomBar.setInSelectorStat(ViewTemplateBottomBar.TemplateBottomItem.Sticker, false);
                        Toast.makeText(CollageActivity.this, "Resource Load faile !", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onStickerClose() {
                // Closing without a choice tears down the panel the same way as a successful
                // choice.
                if (mStickerView != null) {
                    ly_sub_function.removeView(mStickerView);
                    mStickerView.dispose();
                }
                mStickerView = null;
                viewTemplateBottomBar.setInSelectorStat(ViewTemplateBottomBar.TemplateBottomItem.Sticker, false);
            }
        });
    }

    @Override
    public void resetBottomBar() {
        // Adds sticker panel teardown after the base reset, which onStickerItemClicked relies on.
        super.resetBottomBar();
        if (mStickerView != null) {
            ly_sub_function.removeView(mStickerView);
            mStickerView.dispose();
            mStickerView = null;
        }
    }

    public void onBackImpl2() {
        // The positive button, labelled with the cancel string, only dismisses the dialog. The
        // negative button, labelled yes, finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getResources().getString(R.string.com_back_title));
        builder.setMessage(getResources().getString(R.string.com_back_message));
        builder.setPositiveButton(getResources().getString(R.string.com_back_canel),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                });
        builder.setNegativeButton(getResources().getString(R.string.com_back_yes),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        CollageActivity.this.finish();
                    }

                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Set true by whichever exit path runs first. The timeout path then skips its own finish.
     */
    boolean isClose = false;
    /**
     * Created with the activity on its thread, so the delayed timeout runnable runs there.
     */
    Handler handler = new Handler();
    public static final String admob_id = "xxxx";
    InterstitialAd interstitial;

    /**
     * Shows a "Showing Ads" dialog and requests an interstitial. If it loads, it is shown and the
     * activity finishes. Otherwise the 3000 ms timer dismisses the dialog and finishes. Both paths
     * are tied together by isClose, and a "back" event is logged.
     */
    private void ShowInterstitialAD() {
        this.showProcessDialog1();
        interstitial = new InterstitialAd(this);

        interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");

        //Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        //Begin loading your interstitial.
        interstitial.loadAd(adRequest);

        // Set Ad Listener to use the callbacks below
        interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdLoaded() {
                displayInterstitial();
                dismissProcessDialog();
                isClose = true;
                finish();
            }
        });

        // 3秒内广告未加载则直接关闭
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isClose) {
                    dismissProcessDialog();
                    isClose = true;
                    finish();
                }
            }
        }, 3000);

        // event
        Map<String, String> map = new HashMap<>();
        map.put("collage_top_event", "back");
        MobclickAgent.onEventValue(CollageActivity.this, "collage_top_event", map, 1);
    }

    /**
     * Requires ShowInterstitialAD to have created the interstitial first. It only shows the ad
     * once loading has finished.
     */
    public void displayInterstitial() {

        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }


    /**
     * Any existing dialog is removed in a back-stacked transaction and dlg cleared, so a fresh
     * fragment with the "Showing Ads" text is always built and shown under the "process" tag. Any
     * exception is swallowed.
     */
    public void showProcessDialog1() {
        try {
            if (dlg != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(dlg);
                transaction.addToBackStack(null);
                transaction.commit();
                dlg = null;
            }
            if (dlg == null) {
                dlg = new ProcessDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("text", "Showing Ads \u2026......");
                dlg.setArguments(bundle);
            }
            dlg.show(getSupportFragmentManager(), "process");

        } catch (Exception e) {

        }
    }
}
