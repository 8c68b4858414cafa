/*
 * The home screen turns each tile tapped in initView into an analytics event under
 * "home_item_click", with a tile label. It then opens a photo selector, the camera, another app or
 * its store page, or a rating dialog. The camera tile points the capture at the fixed file
 * .tmpb/capture.jpg on external storage. onActivityResult reads that file back under
 * CAMERA_WITH_DATA and passes its URI to SquareActivity as "SelectPicturePath". The background
 * bitmap is loaded in onStart and recycled in onStop, so it is held only while the activity is
 * started.
 */
package com.miribex.instaboxsnap.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.miribex.stylephotocollage.Application.StylePhotoCollageApplication;
import com.miribex.stylephotocollage.activity.CollagePhotoSelector;
import com.miribex.stylephotocollage.activity.FullSizeScreenActivity;
import com.miribex.stylephotocollage.menu.MenuPopWindow;
import com.miribex.stylephotocollage.square.SquareActivity;
import com.miribex.stylephotocollage.square.SquarePhotoSelectorActivity;
import com.redniz.snapcamphoto.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.aurona.lib.bitmap.BitmapUtil;
import org.aurona.lib.feedback.Feedback;
import org.aurona.lib.io.CameraTakenUri;
import org.aurona.lib.onlinestore.resource.manager.ClearCacheMaterial;
import org.aurona.lib.onlinestore.resource.manager.ClearSDMaterialFile;
import org.aurona.lib.packages.AppPackages;
import org.aurona.lib.rate.RateAgent;
import org.aurona.lib.rate.pop.AppRate;
import org.aurona.lib.reqdata.RecData_Dynamic2;
import org.aurona.lib.share.ShareOtherApp;
import org.aurona.lib.store.StoreUtil;
import org.aurona.lib.sysutillib.PreferencesUtil;
import org.aurona.lib.sysutillib.ScreenInfoUtil;

public class HomeActivity extends FullSizeScreenActivity{
	static String TAG = "HomeActivity";
	private Feedback feedback;
	
	/**
	 * Request codes matched in onActivityResult; only CAMERA_WITH_DATA is passed to
	 * startActivityForResult in this class.
	 */
	private final static int SIZE_PICK_IMAGE = 1;

	private final static int CAMERA_WITH_DATA = 2;
	
	/**
	 * Set at the end of initView from StoreUtil, before any tap can build the menu window that
	 * receives it.
	 */
	private boolean hasOpenFeedbackAlready = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_page);
	
		try {
			// preload the AsyncTask class
			Class.forName("android.os.AsyncTask"); 
		} catch (Throwable ignore) {
			// ignored
		}
		
		// Must be created before initView and onResume, because the settings listener and onResume
		// both use it.
		feedback = new Feedback(this);
		
		feedback.getMessage();
		
		initView();
		
		if(ClearCacheMaterial.isFitTimeConditon(this)){
			ClearCacheMaterial.clearCache(this);
		}
		
		// A null read means the one-time SD material clear has not run yet; saving "yes" right
		// after makes every later launch skip it.
		if(PreferencesUtil.get(this, "temp", "online_store_sd_material_clear") == null){
			ClearSDMaterialFile.clearFile(this);
			PreferencesUtil.save(this, "temp", "online_store_sd_material_clear", "yes");
		}
		
		fitScreen();
	}
	
	private Object Rec_StartPage(){
		return null;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		
		// Called again on every return to the screen, not only at creation.
		feedback.getMessage();
		
		// Any exception from these resume steps is swallowed, so a failure in one skips the rest
		// but does not interrupt the resume.
		try {
			
			RecData_Dynamic2.loadRecData("android_InstaBoxSnap", this);
			
			RateAgent.active2(this, feedback);
			
			StylePhotoCollageApplication.setLoadHomePageResumeFacebookAdAgain();
		} catch (Exception ex) {
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		
		MobclickAgent.onPause(this);
	}
	
	private Bitmap bmp_bg;
	@Override
	protected void onStart(){
		super.onStart();
		
		// Detaches the old image before a new bitmap replaces bmp_bg.
		img_bg.setImageBitmap(null);
		
		bmp_bg = BitmapUtil.getImageFromAssetsFile(getResources(), "img_homepics.jpg");
		
		img_bg.setImageBitmap(bmp_bg);
		
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)img_bg.getLayoutParams();

		// Sizes the view to the screen width at the image's aspect ratio; e.g. a 1080-wide screen
		// and a 720x480 image give 1080*480/720 = 720. Multiplying before dividing keeps integer
		// precision.
		lp.height = ScreenInfoUtil.screenWidth(this) * bmp_bg.getHeight() / bmp_bg.getWidth();
	}
	
	@Override
	protected void onStop(){
		super.onStop();
		
		// The view is cleared before recycling so it never draws a recycled bitmap; the null and
		// isRecycled checks let repeated onStop calls pass harmlessly.
		if(bmp_bg != null&&!bmp_bg.isRecycled()){
			img_bg.setImageBitmap(null);
			bmp_bg.recycle();
			bmp_bg = null;
		}
	}
	
	/**
	 * Tries the market: scheme first and falls back to the Play web URL when no app handles it;
	 * any other exception is ignored.
	 */
	protected void loadAppStore(String appid){
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appid)));
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id=" + appid)));
		} catch (Exception e) {
		}
	}
	
	private View ly_snap,ly_square, ly_collage, ly_camera,ly_splash,ly_rate;
	
	private ImageView img_bg, img_setting;
	private MenuPopWindow menuPopWindow;

	public void initView() {
		img_bg = (ImageView)findViewById(R.id.img_bg);
		img_setting = (ImageView)findViewById(R.id.img_setting);
		img_setting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The window is built on the first tap and reused, so it only sees the
				// hasOpenFeedbackAlready value from that moment.
				if (menuPopWindow == null) {
					menuPopWindow = new MenuPopWindow(HomeActivity.this, feedback, hasOpenFeedbackAlready);
				}
				menuPopWindow.showAsDropDown(v);
			}
		});
		
		ly_snap = findViewById(R.id.item_snap);
		ly_snap.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("home_item_click", "snap");
				MobclickAgent.onEventValue(HomeActivity.this,"home_item_click",map,1);
				Intent intent = new Intent(HomeActivity.this, SquarePhotoSelectorActivity.class);
				// StartType 2 is what separates this tile from the square tile, which opens the
				// same selector with no extra.
				intent.putExtra("StartType", 2);
				startActivity(intent);
			}
		});
		
		ly_square = findViewById(R.id.item_square);
		ly_square.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("home_item_click", "square");
				MobclickAgent.onEventValue(HomeActivity.this,"home_item_click",map,1);
				Intent intent = new Intent(HomeActivity.this, SquarePhotoSelectorActivity.class);
				startActivity(intent);
			}
		});
		
		ly_collage = findViewById(R.id.item_collage);
		ly_collage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("home_item_click", "collage");
				MobclickAgent.onEventValue(HomeActivity.this,"home_item_click",map,1);
				Intent intent = new Intent(HomeActivity.this, CollagePhotoSelector.class);
				startActivity(intent);
			}
		});
		
		ly_camera = findViewById(R.id.item_camera);
		ly_camera.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("home_item_click", "camera");
				MobclickAgent.onEventValue(HomeActivity.this,"home_item_click",map,1);
				// Without mounted external storage the tap only logs the event and does nothing
				// else.
				String state = Environment.getExternalStorageState();
				if (Environment.MEDIA_MOUNTED.equals(state)) {
					File path = new File(Environment.getExternalStorageDirectory().getPath()+"/.tmpb/");
					path.mkdirs();
					// A fixed name, so each capture overwrites the previous one; onActivityResult
					// rebuilds this same path to find it.
					File mCurrentPhotoFile = new File(path, "capture.jpg");
					Uri newImageUri = Uri.fromFile(mCurrentPhotoFile);
					
					try {
						Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						intent.putExtra(MediaStore.EXTRA_OUTPUT, newImageUri);
						startActivityForResult(intent, CAMERA_WITH_DATA);
					}catch (Exception e) {
						Toast.makeText(HomeActivity.this, org.aurona.lib.text.R.string.warning_no_camera, Toast.LENGTH_LONG).show();
					}
				}
			}
		});
		
		ly_splash = findViewById(R.id.item_splash);
		ly_splash.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String packageName = AppPackages.getColorPhotoPackage();
				// If the package is installed, its home activity is launched by explicit
				// component; otherwise its store page opens. The event label records which path
				// was taken.
				if (HasInstallTheApp(packageName) == true) {
					
					Map<String, String> map = new HashMap<String, String>();
					map.put("home_item_click", "splash_start");
					MobclickAgent.onEventValue(HomeActivity.this,"home_item_click",map,1);
					
					Intent mIntent = new Intent();
					// Needed because the target activity lives in another app's package.
					mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// 要跳转到的包名 和类名
					ComponentName comp = new ComponentName(packageName, "com.miribex.colorphoto.activity.HomeActivity");
					mIntent.setComponent(comp);
					mIntent.setAction("android.intent.action.VIEW");
					startActivity(mIntent);
				}else {
					downloadOtherApp(HomeActivity.this, packageName);
					
					Map<String, String> map = new HashMap<String, String>();
					map.put("home_item_click", "splash_down");
					MobclickAgent.onEventValue(HomeActivity.this,"home_item_click",map,1);
				}
			}
		});
		
		ly_rate = findViewById(R.id.item_rate);
		ly_rate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				AppRate rate = new AppRate(HomeActivity.this);
				rate.setMessage(getString(com.miribex.libsquare.R.string.rate_msg));
				rate.setBtOkText(getString(com.miribex.libsquare.R.string.rate_ok));
				rate.setBtCandelText(getString(com.miribex.libsquare.R.string.rate_dismiss));
				rate.setTitle(getString(com.miribex.libsquare.R.string.rate_title));
				rate.showRate();
			}
		});
		
		// Only an exact "Opend" value counts as opened; null or any other value gives false.
		String strvalue = StoreUtil.get(StylePhotoCollageApplication.getContext(), "feedback_time", "saveValue");
		if (strvalue != null && strvalue.compareTo("Opend") ==0) {
			hasOpenFeedbackAlready = true;
		}else {
			hasOpenFeedbackAlready = false;
		}
	}
	
	private void fitScreen(){
		ScreenInfoUtil.screenHeightDp(this);
		ScreenInfoUtil.screenWidthDp(this);
	}
	
	/**
	 * A null package name is treated as not installed.
	 */
	private boolean HasInstallTheApp(String packageName) {
		if (packageName == null) {
			return false;
		}
		return ShareOtherApp.isAppInstall(this, packageName);
	}

	/**
	 * Same market-then-web fallback as loadAppStore, but starts the activity from the given
	 * context.
	 */
	private void downloadOtherApp(Context context, String packageName) {
		try {
			String uri = "market://details?id=" + packageName;
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(uri));
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ packageName)));
		} catch (Exception e) {
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored for both request codes.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case SIZE_PICK_IMAGE: {
				// Prefers the returned data URI and falls back to the camera extras; a toast is
				// shown when neither yields a URI.
				Uri uri = data.getData();
				if (uri == null) {
						if(data.getExtras()!=null){
							uri = CameraTakenUri.uriFromCamera(data);
						}
				}
				if(uri == null){
					Toast.makeText(this, org.aurona.lib.text.R.string.warning_no_sdmemory, Toast.LENGTH_LONG).show();
				}else{
					Map<String, String> map = new HashMap<String, String>();
					map.put("home_item_click", "square");
					MobclickAgent.onEventValue(this,"home_item_click",map,1);
					Intent intent = new Intent(HomeActivity.this, SquareActivity.class);
					intent.putExtra("SelectPicturePath", uri);
					startActivity(intent);
				}
				break;
			}
			case CAMERA_WITH_DATA: {
				// The file written through EXTRA_OUTPUT takes priority; the extras in data are
				// consulted only when that file does not exist.
				File photoFile = new File(Environment.getExternalStorageDirectory().getPath()+"/.tmpb/capture.jpg");
				Uri newImageUri = photoFile.exists() ? Uri.fromFile(photoFile) : null;
				if(newImageUri == null){
					if(data != null && data.getExtras()!=null){
						newImageUri = CameraTakenUri.uriFromCamera(data);
					}
				}
				Map<String, String> map = new HashMap<String, String>();
				map.put("home_item_click", "square");
				MobclickAgent.onEventValue(this,"home_item_click",map,1);
				Intent intent = new Intent(HomeActivity.this, SquareActivity.class);
				intent.putExtra("SelectPicturePath", newImageUri);
				startActivity(intent);
				break;
			}
			}
		}
	}
}
