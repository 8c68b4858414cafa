package org.aurona.lib.sysutillib;

import java.util.List;
import java.util.Map;

public class LangInfoUtil  {
    public static boolean isLangChinese() { return false; }
}
