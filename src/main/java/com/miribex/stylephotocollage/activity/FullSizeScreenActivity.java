package com.miribex.stylephotocollage.activity;

import java.util.List;
import java.util.Map;

public class FullSizeScreenActivity extends org.aurona.lib.activity.FragmentActivityTemplate {
    public FullSizeScreenActivity() {  }
}
