/*
 * Square-editing screen that adds sharing, a top banner ad, a sticker picker panel and an exit
 * flow that sometimes shows an interstitial. Sharing saves the bitmap as a JPEG, opens
 * ShareActivity with the saved uri and recycles the bitmap in both callbacks. The sticker panel is
 * created on demand, added to rootLayout and disposed through the same remove-and-null steps in
 * every exit path. On confirmed exit, a counter kept in StoreUtil triggers an interstitial on
 * every third exit. When that happens, the ad-loaded callback and a five-second timer race,
 * guarded by isClose, to finish the activity exactly once.
 */
package com.miribex.stylephotocollage.square;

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
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.miribex.instaboxsnap.sticker.BestStickerBarView;
import com.miribex.libsquare.activity.LibSquareActivity;
import com.miribex.stylephotocollage.activity.ShareActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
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
import org.aurona.lib.store.StoreUtil;
import org.aurona.lib.sysutillib.ScreenInfoUtil;

public class SquareActivity extends LibSquareActivity {

    /**
     * Runs the interstitial timeout; onDestroy clears its pending callbacks.
     */
    Handler handler = new Handler();
    /**
     * Set by whichever of the ad-loaded callback or the timeout runs first, so the other one does
     * not finish the activity again.
     */
    boolean isClose = false;
    
    /**
     * Sticker picker panel; null whenever it is not attached to rootLayout.
     */
    BestStickerBarView mStickerView;

    /**
     * Kept in a field so both save callbacks can recycle the bitmap passed to onShareImpl.
     */
    private Bitmap shareBitmap;

    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending callbacks stops the interstitial timeout from calling finish after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (adView != null)
            adView.destroy();
        adView = null;

        if (facebookBannerAdView != null)
            facebookBannerAdView.destroy();
        facebookBannerAdView = null;

        // The panel is removed from its parent before dispose, then nulled so later cleanup calls
        // skip it.
        if(mStickerView != null){
        	rootLayout.removeView(mStickerView);
            mStickerView.dispose();
            mStickerView = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected EADEnum getAdSetting() {
        // Tells the base activity to place the banner at the top.
        return EADEnum.TOP;
    }

    @Override
    public void onShareImpl(final Bitmap bmp) {
    	// The progress dialog stays up until one of the save callbacks dismisses it.
    	showProcessDialog();
    	
    	shareBitmap = bmp;
		
		SaveToSD.saveImage(this, shareBitmap, SaveDIR.PICTURESAPPDIR, "SnapPhotoCollageMaker", Bitmap.CompressFormat.JPEG, new SaveDoneListener() {
			
			@Override
			public void onSavingException(Exception ex) {
				if (shareBitmap!=null&&!shareBitmap.isRecycled()) {
					shareBitmap.recycle();
				}
				shareBitmap = null;
				dismissProcessDialog();
			}
			
			@Override
			public void onSaveDone(String filePath, Uri fileUri) {
				Intent intent = null;
				if (fileUri != null) {
					// save succeed
					intent = new Intent(SquareActivity.this, ShareActivity.class);
					intent.putExtra("uri", fileUri.toString());
					startActivity(intent);
				}
				if (shareBitmap!=null&&!shareBitmap.isRecycled()) {
					shareBitmap.recycle();
				}
				shareBitmap = null;
				dismissProcessDialog();
			}
		});
        
    	// Logged once per share request, after the save has been started, whatever the save
    	// outcome.
    	Map<String, String> map = new HashMap<String, String>();
    	map.put("square_top_event", "share");
    	MobclickAgent.onEventValue(this, "square_top_event", map, 1);
    }

    private AdView adView;

    private com.facebook.ads.AdView facebookBannerAdView;

    /**
     * Logs an analytics event, shows the banner container and fills it with an AdMob banner.
     */
    protected void loadAdView(ViewGroup adBanner) {
    	Map<String, String> map = new HashMap<String, String>();
    	map.put(
    			"square_top_event","loadAd");
    	MobclickAgent.onEventValue(this, "square_top_event", map, 1);
    	
        adBanner.setVisibility(View.VISIBLE);

        loadAdmobAd(adBanner);
    }

    private void loadAdmobAd(ViewGroup adBanner) {
        // Create a banner ad. The ad size and ad unit ID must be set before
        // calling
        // loadAd.
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);

        // The ad view is attached to the container before its request is built and loaded.
        adBanner.addView(adView);
        // Initiate a generic request to load it with an ad.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Each override only calls the default implementation, so ad events have no extra effect
        // here.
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
        adView.loadAd(adRequest);
    }

    private void loadFacebookBanner(ViewGroup adBanner) {

        // Fixed to false, so the 50-pixel-high banner size is always chosen.
        boolean isRunningOnLargeScreenDevice = false;
        facebookBannerAdView = new com.facebook.ads.AdView(this,
                "", isRunningOnLargeScreenDevice ? com.facebook.ads.AdSize.BANNER_HEIGHT_90
                        : com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        facebookBannerAdView.setAdListener(new com.facebook.ads.AdListener() {

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }
        });

        facebookBannerAdView.loadAd();

        // Unlike the AdMob path, the container is shown after loadAd has been called.
        adBanner.setVisibility(View.VISIBLE);
        adBanner.addView(facebookBannerAdView);
    }
        
    @Override
    public void onStickerItemClicked() {

    	// Clears any panel already open so at most one sticker panel is attached at a time.
    	resetBarViewStats();
    	
    	hideAD();
    	
    	isBottomOperationViewShow = true;
    	
		mStickerView = new BestStickerBarView(this);

    	// A freshly built panel may have no layout params; in that case full width and full screen
    	// height are used, aligned to the bottom of rootLayout.
    	RelativeLayout.LayoutParams lf = (RelativeLayout.LayoutParams) mStickerView.getLayoutParams();

		int height = ScreenInfoUtil.screenHeight(this);

		if (lf == null) {
			lf = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, height);
		}
		lf.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mStickerView.setLayoutParams(lf);

		rootLayout.addView(mStickerView);

        mStickerView.setOnStickerChooseListener(new BestStickerBarView.OnStickerChooseListener() {

            @Override
            public void onStickerChoose(WBRes res) {
                WBImageRes imageRes = (WBImageRes) res;
                imageRes.getImageBitmap(SquareActivity.this, new WBImageRes.OnResImageLoadListener() {

                    @Override
                    public void onImageLoadFinish(Bitmap bmp) {
                        // Caps stickers at 8: with 8 already placed, the next choice only shows a
                        // toast and the loaded bitmap is not added.
                        if (stickerView.getStickerCount() >= 8) {
                            String maxCountMsg = getResources().getString(R.string.max_sticker_toast);
                            Toast.makeText(SquareActivity.this, maxCountMsg, Toast.LENGTH_LONG).show();
                        } else {
                            stickerView.addSticker(bmp);
                            rootLayout.removeView(mStickerView);
                            if (mStickerView != null) {
                                mStickerView.dispose();
                            }
                            mStickerView = null;
                        }
                    }

                    @Override
                    public void onImageLoadFaile() {
                        rootLayout.removeView(mStickerView);
                        if (mStickerView != null) {
                            mStickerView.dispose();
                        }
                        mStickerView = null;
                        Toast.makeText(SquareActivity.this, "Resource Load faile !", Toast.LENGTH_LONG).show();
                    }
                });
                // This cleanup runs right after the image load has been requested, and the load
                // callbacks repeat the same remove, dispose and null steps.
                rootLayout.removeView(mStickerView);
                if (mStickerView != null) {
                    mStickerView.dispose();
                }
                mStickerView = null;

            }

            @Override
            public void onStickerClose() {
                rootLayout.removeView(mStickerView);
                if (mStickerView != null) {
                    mStickerView.dispose();
                }
                mStickerView = null;
            }
        });


    }

    @Override
    public void resetBarViewStats() {
    	super.resetBarViewStats();
        // Extends the base reset so the sticker panel is also detached and disposed.
        if (mStickerView != null) {
        	rootLayout.removeView(mStickerView);
            mStickerView.dispose();
            mStickerView = null;
        }
    }

	@Override
	public void onBackImpl() {
		AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
		builder2.setTitle(getResources().getString(R.string.com_back_title));
		builder2.setMessage(getResources().getString(R.string.com_back_message));
		// The positive button only closes the dialog; leaving is on the negative button.
		builder2.setPositiveButton(getResources().getString(R.string.com_back_canel),new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder2.setNegativeButton(getResources().getString(R.string.com_back_yes),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							// Counts confirmed exits in storage, starting from 0 when nothing is
							// stored. Example: stored "2" becomes 3, which is reset to "0" and
							// shows an interstitial; stored "0" becomes "1" and the activity
							// finishes at once.
							String strvalue = StoreUtil.get(SquareActivity.this, "SnapAdmobPop", "pop");
							if (strvalue == null) {
								strvalue = "0";
							}
							int cnt = Integer.parseInt(strvalue);
							cnt++;
							if (cnt >= 3) {
								cnt = 0;
								StoreUtil.save(SquareActivity.this, "SnapAdmobPop", "pop", String.format("%d", cnt));
								// Cleared before the ad is requested so that the first of the load
								// callback or the timeout finishes the activity.
								isClose = false;
								ShowInterstitialAD();
								dialog.dismiss();
								
							} else {
								StoreUtil.save(SquareActivity.this, "SnapAdmobPop", "pop", String.format("%d", cnt));
								dialog.dismiss();
								finish();
							}
						} catch (Exception e) {
							e.printStackTrace();
							dialog.dismiss();
							finish();
						}
					}
				});
		builder2.create().show();
	}
	
	InterstitialAd interstitial;
	private void ShowInterstitialAD(){
		// A fresh progress dialog covers the wait for the ad to load.
		showProcessDialog1();
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");

		AdRequest adRequest = new AdRequest.Builder().build();

		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
				// If the timeout has already closed the activity, a late ad is neither shown nor
				// followed by a second finish.
				if (!isClose) {
					displayInterstitial();
					dismissProcessDialog();
					isClose = true;
					finish();
				}
			}
		});
		
		// close the activity anyway if the ad has not loaded within 5 seconds
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// After 5000 ms the activity finishes without an ad unless the ad-loaded callback
				// got there first.
				if (!isClose) {
					dismissProcessDialog();
					isClose = true;
					finish();
				}
			}
		}, 5000);
		
    	Map<String, String> map = new HashMap<String, String>();
    	map.put("square_top_event", "back");
    	MobclickAgent.onEventValue(this, "square_top_event", map, 1);
	}
	
    public void displayInterstitial() {
      // show is only called once the ad reports loaded.
      if (interstitial.isLoaded()) {
        interstitial.show();
      }
    }

	protected void showProcessDialog1() { // 扔了对不话框，在重新弄一个，
		try {
			if (dlg != null) {// 移出旧dlg
				// The old dialog is removed in a transaction that is also put on the back stack
				// before the new one is built.
				FragmentTransaction ft = getSupportFragmentManager()
						.beginTransaction();
				ft.remove(dlg);
				ft.addToBackStack(null); // 添加到回退栈
				ft.commit();
				dlg = null;
			}
			if (dlg == null) { // 创建一个新弹框
				dlg = new ProcessDialogFragment();
				Bundle bundle = new Bundle();
				// The new dialog shows a fixed text; any exception while showing is swallowed, so
				// the wait may run without a visible dialog.
				bundle.putString("text", "Showing Ads \u2026......");
				dlg.setArguments(bundle);
			}
			dlg.show(getSupportFragmentManager(), "process");
		} catch (Exception e) {
		}
	}
}
