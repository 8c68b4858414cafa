package org.aurona.lib.reqdata;

import java.util.List;
import java.util.Map;

public class RecData_Dynamic2  {
    public static void loadRecData(String appName, android.content.Context context) {  }
}
