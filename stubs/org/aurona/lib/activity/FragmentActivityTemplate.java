package org.aurona.lib.activity;

import java.util.List;
import java.util.Map;

public class FragmentActivityTemplate extends android.support.v4.app.FragmentActivity {
    public FragmentActivityTemplate() {  }
    protected org.aurona.lib.activity.ProcessDialogFragment dlg;
    public void dismissProcessDialog() {  }
    public void showProcessDialog() {  }
    public class BtnBackOnClickListener implements android.view.View.OnClickListener {
        public BtnBackOnClickListener() {  }
        public void onClick(android.view.View v) { }
    }
}
