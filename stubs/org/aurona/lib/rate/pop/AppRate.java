package org.aurona.lib.rate.pop;

import java.util.List;
import java.util.Map;

public class AppRate  {
    public AppRate(android.app.Activity activity) {  }
    public void setBtCandelText(String text) {  }
    public void setBtOkText(String text) {  }
    public void setMessage(String message) {  }
    public void setTitle(String title) {  }
    public void showRate() {  }
}
