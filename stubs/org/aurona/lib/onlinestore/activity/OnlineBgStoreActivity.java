package org.aurona.lib.onlinestore.activity;

import java.util.List;
import java.util.Map;

public class OnlineBgStoreActivity extends android.app.Activity {
}
