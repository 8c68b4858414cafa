package org.aurona.lib.text.font;

import java.util.List;
import java.util.Map;

public class FontList  {
    public static void setTfList(List<android.graphics.Typeface> tfList) {  }
}
