package org.aurona.lib.sticker.activity;

import java.util.List;
import java.util.Map;

public class MainStickerActivity extends android.app.Activity {
    public MainStickerActivity() {  }
}
