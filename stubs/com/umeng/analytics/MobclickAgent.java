package com.umeng.analytics;

import java.util.List;
import java.util.Map;

public class MobclickAgent  {
    public static void onEventValue(android.content.Context context, String eventId, Map<String,String> map, int du) {  }
    public static void onPause(android.content.Context context) {  }
    public static void onResume(android.content.Context context) {  }
}
