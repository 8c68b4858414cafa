package org.aurona.lib.view.superimage;

import java.util.List;
import java.util.Map;

public class SuperImageView extends android.view.View {
    public SuperImageView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public void drawForShapeImage(android.graphics.Canvas canvas, android.graphics.Rect rect) {  }
    public void setImageBitmap(android.graphics.Bitmap bitmap) {  }
    public void setImageScrollable(boolean scrollable) {  }
    public void setShapeImage(android.graphics.Bitmap shape, boolean isShapeOuter) {  }
    public void setTouchingColor(int color) {  }
    public void setTouchingState(boolean touching) {  }
    public void setViewTouchedListener(org.aurona.lib.view.superimage.OnSuperImageViewTouchedListener listener) {  }
}
