/*
 * Photo picker for the template collage: it allows up to 9 photos, turns the chosen URIs into
 * strings and starts CollageActivity with them under the "uris" extra.
 */
package com.miribex.stylephotocollage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.redniz.snapcamphoto.R;

import java.util.ArrayList;
import java.util.List;

import org.aurona.lib.sysphotoselector.MultiPhotoSelectorActivity;

/**选择图片页面
 *
 */
public class CollagePhotoSelector extends MultiPhotoSelectorActivity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setMaxPickPhotos(9);
		setSelectorColor(R.color.photo_select_color);
	}
	
	@Override
	public void choosedClick(List<Uri> uris) {
		// CollageActivity starts even when the list is empty, since no size check is made here.
		ArrayList<String> uri_strings = new ArrayList<>();
		Intent intent = new Intent(this,CollageActivity.class);
		for(int i = 0; i < uris.size() ; i++){
			uri_strings.add(uris.get(i).toString());
		}
		intent.putStringArrayListExtra("uris", uri_strings);
		startActivity(intent);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
}
