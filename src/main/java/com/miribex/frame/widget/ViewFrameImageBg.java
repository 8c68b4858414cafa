package com.miribex.frame.widget;

import java.util.List;
import java.util.Map;

public class ViewFrameImageBg extends com.miribex.stylephotocollage.widget.collage.ViewTemplateImageBg {
    public ViewFrameImageBg(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public void dispose() {  }
    public void setBgImageManager(com.miribex.stylephotocollage.manager.resource.background.mg.ImageManager manager) {  }
    public void setOnFrameImageBgSeletorListener(com.miribex.frame.widget.ViewFrameImageBg.OnFrameImageBgSeletorListener listener) {  }
    public static interface OnFrameImageBgSeletorListener  {
        void onFrameImagBgChange(org.aurona.lib.resource.WBRes res);
        void onFrameImageBgCancel();
    }
}
