/*
 * Shows a list of recommended apps and handles its open and download taps. A CardRecommendManager
 * supplies the data to a CardRecommendAdapter, and this activity registers itself as that
 * adapter's install-click listener. operatorEvent then either launches an installed app by
 * explicit component or opens its store page. The back key and the top bar both finish the screen,
 * and onDestroy frees the adapter's bitmaps.
 */
package com.miribex.collage.rec;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.miribex.stylephotocollage.Application.StylePhotoCollageApplication;
import com.miribex.stylephotocollage.activity.FullSizeScreenActivity;
import com.redniz.snapcamphoto.R;

import org.aurona.lib.recommend.local.CardRecommendAdapter;
import org.aurona.lib.recommend.local.CardRecommendManager;
import org.aurona.lib.share.ShareOtherApp;

public class GiftRecommendActivity extends FullSizeScreenActivity implements
		CardRecommendAdapter.OnInstallClickListener {
	static final String TAG = "RecommendActivity";
	CardRecommendAdapter adapter;
	ListView recommendListView;
	View install_lidow, install_instabox, install_photomirror,install_blendpic;

	TextView txt_instabox, txt_photomirror,txt_blendpic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gift_recommend);
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			// The adapter's bitmaps are recycled before the reference is dropped, so the list
			// cannot draw after this point.
			adapter.recycleAllBitmap();
			adapter = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		// After finishing on back, and for every other key, this returns false, so the key is
		// reported as not consumed.
		return false;
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public void initView() {
		FrameLayout topBack = (FrameLayout) findViewById(R.id.top_home);
		topBack.setOnClickListener(new BtnBackOnClickListener());
		
		recommendListView = (ListView) findViewById(R.id.recommendListView);
		CardRecommendManager mg = new CardRecommendManager(this);
		adapter = new CardRecommendAdapter(this, mg.getData());
		// The adapter's open and download taps come back through operatorEvent below.
		adapter.setInstallClickListener(this);
		recommendListView.setAdapter(adapter);
	}


	public void openOtherApp(String packageName, String startActivityName) {
		Intent mIntent = new Intent();
		// A new task is requested because the target activity belongs to another app's package.
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Both names must be set: the component is explicit, so startActivity throws
		// ActivityNotFoundException if that app or activity is absent.
		ComponentName comp = new ComponentName(packageName, startActivityName);
		mIntent.setComponent(comp);
		mIntent.setAction("android.intent.action.VIEW");
		startActivity(mIntent);

	}

	public void downloadOtherApp(String packageName) {
		String uri = "market://details?id=" + packageName;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(uri));
		// The market: scheme is tried first, and the web store page over http is the fallback when
		// no app handles it.
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id=" + packageName)));
		}
	}


	/**
	 * A null package name gives false without querying the installed apps.
	 */
	private boolean HasInstallTheApp(String packageName) {
		if (packageName == null) {
			return false;
		}
		return ShareOtherApp.isAppInstall(this, packageName);
	}

	/**
	 * Returns one of three fixed sizes by memory tier: 612 for low, 960 for middle, 1280
	 * otherwise.
	 */
	public static int getImageQuality() {
		if (StylePhotoCollageApplication.isLowMemoryDevice()) {
			return 612;
		} else if (StylePhotoCollageApplication.isMiddleMemoryDevice()) {
			return 960;
		} else {
			return 1280;
		}
	}

	@Override
	public void operatorEvent(int type, String packageName,
			String startActivityName) {

		// 0 打开 1下载
		if (type == 0) {
			openOtherApp(packageName, startActivityName);
		}

		else if (type == 1) {
			downloadOtherApp(packageName);
		}
	}

	/**
	 * The top bar's back button finishes the screen, the same as the back key.
	 */
	class BtnBackOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			finish();
		}

	}

}
