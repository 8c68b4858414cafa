package org.aurona.instatextview.resource;

import java.util.List;
import java.util.Map;

public class FontRes  {
    public android.graphics.Typeface getFontTypeface(android.content.Context context) { return null; }
}
