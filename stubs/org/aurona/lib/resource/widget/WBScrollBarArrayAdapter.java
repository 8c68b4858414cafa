package org.aurona.lib.resource.widget;

import java.util.List;
import java.util.Map;

public class WBScrollBarArrayAdapter extends android.widget.BaseAdapter {
    public WBScrollBarArrayAdapter(android.content.Context context, org.aurona.lib.resource.WBRes[] res) {  }
    public void dispose() {  }
    public int getCount() { return 0; }
    public Object getItem(int position) { return null; }
    public void setImageBorderViewLayout(int containerWidthDp, int imageWidthDp, int imageHeightDp) {  }
    public void setSelectPosition(int pos) {  }
    public long getItemId(int position) { return position; }
    public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) { return null; }
}
