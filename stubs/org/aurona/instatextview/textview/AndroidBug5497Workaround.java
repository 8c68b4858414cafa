package org.aurona.instatextview.textview;

import java.util.List;
import java.util.Map;

public class AndroidBug5497Workaround  {
    public static void assistActivity(android.app.Activity activity) {  }
}
