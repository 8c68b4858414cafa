package org.aurona.lib.sysphotoselector;

import java.util.List;
import java.util.Map;

public class MultiPhotoSelectorActivity extends android.support.v4.app.FragmentActivity {
    public MultiPhotoSelectorActivity() {  }
    public void choosedClick(List<android.net.Uri> uris) {  }
    public void setMaxPickPhotos(int max) {  }
    public void setSelectorColor(int colorResId) {  }
}
