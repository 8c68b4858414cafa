package org.aurona.lib.rate;

import java.util.List;
import java.util.Map;

public class RateAgent  {
    public static void active2(android.app.Activity activity, org.aurona.lib.feedback.Feedback feedback) {  }
}
