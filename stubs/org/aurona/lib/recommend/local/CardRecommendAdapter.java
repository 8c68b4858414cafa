package org.aurona.lib.recommend.local;

import java.util.List;
import java.util.Map;

public class CardRecommendAdapter extends android.widget.BaseAdapter {
    public CardRecommendAdapter(android.content.Context context, List<?> data) {  }
    public void recycleAllBitmap() {  }
    public void setInstallClickListener(org.aurona.lib.recommend.local.CardRecommendAdapter.OnInstallClickListener listener) {  }
    public int getCount() { return 0; }
    public Object getItem(int position) { return null; }
    public long getItemId(int position) { return position; }
    public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) { return null; }
    public static interface OnInstallClickListener  {
        void operatorEvent(int type, String packageName, String startActivityName);
    }
}
