package org.aurona.lib.view.image;

import java.util.List;
import java.util.Map;

public class BorderImageView extends android.widget.ImageView {
    public BorderImageView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
