/*
 * Photo picker for the free collage: it allows up to 9 photos and starts FreeCollageActivity with
 * their URI strings under the "uris" extra, but only when at least one photo was chosen.
 */
package com.miribex.stylephotocollage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import com.redniz.snapcamphoto.R;

import java.util.ArrayList;
import java.util.List;

import org.aurona.lib.sysphotoselector.MultiPhotoSelectorActivity;

public class FreeMultiPhotoSelectorActivity extends MultiPhotoSelectorActivity{
	static String TAG = "FreeMultiPhotoSelectorActivity";
	Button btfree;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setMaxPickPhotos(9);
		setSelectorColor(R.color.photo_select_color);
	}
	@Override
	public void choosedClick(List<Uri> uris) {
		ArrayList<String> uri_strings = new ArrayList<>();
		// An empty selection does nothing and leaves the user on the picker.
		if(uris.size() > 0){
			Intent intent = new Intent(this, FreeCollageActivity.class);
			for(int i = 0; i < uris.size() ; i++){
				uri_strings.add(uris.get(i).toString());
			}
			intent.putStringArrayListExtra("uris", uri_strings);
			startActivity(intent);
			Log.v(TAG, "choosedClick");
		}
		
	}
	
}
