// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.sysutillib;

import java.util.Locale;

public class LangInfoUtil {
    public static boolean isLangChinese() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }
}
