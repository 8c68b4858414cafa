/*
 * Sticker screen that uses MainStickerActivity's behaviour as is; onCreate only delegates.
 */
package com.miribex.stylephotocollage.activity;

import android.os.Bundle;

import org.aurona.lib.sticker.activity.MainStickerActivity;

public class MyStickerActivity extends MainStickerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
