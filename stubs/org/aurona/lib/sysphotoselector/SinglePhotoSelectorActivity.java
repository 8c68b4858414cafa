package org.aurona.lib.sysphotoselector;

import java.util.List;
import java.util.Map;

public class SinglePhotoSelectorActivity extends android.support.v4.app.FragmentActivity {
    public SinglePhotoSelectorActivity() {  }
    public void OnSelectDictoryClicked() {  }
    public void onCameraTakePictureException(String errStr) {  }
    public void onCameraTakePictureFinish(android.net.Uri uri) {  }
    public void onSelectPictureException(String errStr) {  }
    public void onSelectPictureFinish(android.net.Uri uri) {  }
    public void pictureSelected(android.net.Uri uri) {  }
    public void setDirListHideIconVisible(boolean visible) {  }
}
