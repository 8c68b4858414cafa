package org.aurona.lib.resource.widget;

import java.util.List;
import java.util.Map;

public class WBHorizontalListView extends android.widget.AdapterView<android.widget.ListAdapter> {
    public void setAdapter(android.widget.ListAdapter adapter) {  }
    public android.widget.ListAdapter getAdapter() { return null; }
    public android.view.View getSelectedView() { return null; }
    public void setSelection(int position) { }
    public WBHorizontalListView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
