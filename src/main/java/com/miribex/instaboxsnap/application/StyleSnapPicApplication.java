/*
 * At startup, ranks the device into one of three static memory tiers by its per-app memory class.
 * It also loads every font from FontManager into the typeface list handed to InstaTextView. Static
 * accessors expose the application context, a shared bitmap slot and a bitmap config chosen by
 * tier.
 */
package com.miribex.instaboxsnap.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.WindowManager;

import java.util.LinkedList;
import java.util.List;

import org.aurona.instatextview.resource.FontRes;
import org.aurona.instatextview.resource.manager.FontManager;
import org.aurona.instatextview.textview.InstaTextView;
import org.aurona.lib.sysutillib.ScreenInfoUtil;

public class StyleSnapPicApplication extends Application {

	public WindowManager.LayoutParams getMywmParams() {
		return wmParams;
	}

	private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
	/**
	 * Per-app memory class in megabytes
	 */
	int memoryVolume;
	static Context context;

	public static boolean isLowMemoryDevice = false;
	public static boolean islargeMemoryDevice = false;
	public static boolean isMiddleMemoryDevice = false;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		ActivityManager activityManager = (ActivityManager) getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		memoryVolume = activityManager.getMemoryClass();
		// Tiers: 32 MB or less is low, 33 to 63 is middle, 64 or more is large; e.g. 48 sets only
		// isMiddleMemoryDevice.
		isLowMemoryDevice = activityManager.getMemoryClass() <= 32;
		if (activityManager.getMemoryClass() > 32
				&& activityManager.getMemoryClass() < 64) {
			isMiddleMemoryDevice = true;
		}
		islargeMemoryDevice = activityManager.getMemoryClass() >= 64;
        FontManager fManager = new FontManager();
        List<Typeface> tfList = new LinkedList<Typeface>();
        int count = fManager.getCount();
        // Typefaces are added in index order, so list position i matches FontManager index i.
        for (int i = 0; i < count; i++) {
            FontRes res = fManager.getRes(i);
            Typeface textTypeFace = res.getFontTypeface(getApplicationContext());
            tfList.add(textTypeFace);
        }
        InstaTextView.setTfList(tfList);
	}

	private static Bitmap swapBitmap;
	public static Context getContext() {
		return context;
	}

	public static Bitmap getSwapBitmap() {
		return swapBitmap;
	}

	/**
	 * Passing null recycles the held bitmap if it is not already recycled, then clears it. A
	 * non-null argument only replaces the reference and does not recycle the previous bitmap.
	 */
	public static void setSwapBitmap(Bitmap bitmap) {
		if(bitmap == null && swapBitmap !=null){
			if(!swapBitmap.isRecycled()){
				swapBitmap.recycle();
			}
			swapBitmap = null;
		}
		swapBitmap = bitmap;
	}

	public static Bitmap.Config getBestBitmapConfig(){
		// Low-memory devices get RGB_565, which uses 2 bytes per pixel instead of the 4 bytes of
		// ARGB_8888.
		return isLowMemoryDevice ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
	}

	public static boolean isShowAd(Context context){
		// Ads are shown only when the screen is taller than 480 dp.
		if (ScreenInfoUtil.screenHeightDp(context) > 480){
			return true;
		}
		return false;
	}
}
