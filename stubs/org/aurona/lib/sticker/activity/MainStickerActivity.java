// Plain stand-in for the sticker store of the outside library org.aurona.lib: a service, not rebuilt.
// It changes nothing remote; its screen only says what it is.
package org.aurona.lib.sticker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Plain stand-in for the library's sticker store screen: it only says what it is.
 */
public class MainStickerActivity extends Activity {
    public MainStickerActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Stickers");
        setContentView(text);
    }
}
