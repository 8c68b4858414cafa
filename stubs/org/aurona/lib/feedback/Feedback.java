package org.aurona.lib.feedback;

import java.util.List;
import java.util.Map;

public class Feedback  {
    public Feedback(android.app.Activity activity) {  }
    public void getMessage() {  }
    public void startFeedback() {  }
}
