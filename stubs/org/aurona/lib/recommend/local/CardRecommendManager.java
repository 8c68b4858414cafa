package org.aurona.lib.recommend.local;

import java.util.List;
import java.util.Map;

public class CardRecommendManager  {
    public CardRecommendManager(android.content.Context context) {  }
    public List<?> getData() { return null; }
}
