package org.aurona.lib.activity;

import java.util.List;
import java.util.Map;

public class ProcessDialogFragment extends android.support.v4.app.DialogFragment {
    public ProcessDialogFragment() {  }
}
