// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.activity;

import android.os.Bundle;
import android.view.View;

/**
 * Base activity: a shared progress dialog (tag "process") and a back-button listener.
 */
public class FragmentActivityTemplate extends android.support.v4.app.FragmentActivity {
    protected ProcessDialogFragment dlg;

    public FragmentActivityTemplate() {
    }

    /**
     * Removes the progress dialog, if one is shown; state loss is allowed so a late callback cannot throw.
     */
    public void dismissProcessDialog() {
        if (dlg != null) {
            getSupportFragmentManager().beginTransaction().remove(dlg).commitAllowingStateLoss();
            dlg = null;
        }
    }

    /**
     * Shows the progress dialog unless one is already up.
     */
    public void showProcessDialog() {
        if (dlg != null) {
            return;
        }
        dlg = new ProcessDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("text", "Processing...");
        dlg.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(dlg, "process").commitAllowingStateLoss();
    }

    public class BtnBackOnClickListener implements View.OnClickListener {
        public BtnBackOnClickListener() {
        }

        public void onClick(View v) {
            finish();
        }
    }
}
