package com.miribex.stylephotocollage.activity;

import java.util.List;
import java.util.Map;

public class FreeCollageActivity extends com.miribex.stylephotocollage.activity.FullSizeScreenActivity {
}
