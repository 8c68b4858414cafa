package com.miribex.stylephotocollage.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import org.aurona.lib.activity.FragmentActivityTemplate;

/**
 * Activity shown without a title bar and without the status bar.
 */
public class FullSizeScreenActivity extends FragmentActivityTemplate {
    public FullSizeScreenActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
