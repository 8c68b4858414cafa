// Plain stand-in for the online background store of the outside library org.aurona.lib: a server, not
// rebuilt. It changes nothing remote; its screen says that nothing was added.
package org.aurona.lib.onlinestore.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The online background store is a server that cannot be reached here: this screen says so and
 * answers RESULT_CANCELED, having added nothing.
 */
public class OnlineBgStoreActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView text = new TextView(this);
        text.setText("The online background store is not available. No backgrounds were added.");
        text.setGravity(Gravity.CENTER);
        root.addView(text);
        Button back = new Button(this);
        back.setText("Back");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(back);
        setContentView(root);
    }
}
