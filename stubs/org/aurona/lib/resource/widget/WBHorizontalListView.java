// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.resource.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontally scrolling row of the adapter's item views. The row is rebuilt whenever the
 * adapter's data changes; a tapped item is reported through the OnItemClickListener.
 */
public class WBHorizontalListView extends AdapterView<ListAdapter> {
    private final HorizontalScrollView scrollView;
    private final LinearLayout row;
    private ListAdapter adapter;
    private int selection = -1;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRow();
        }

        @Override
        public void onInvalidated() {
            fillRow();
        }
    };

    public WBHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        scrollView.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addViewInLayout(scrollView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT), true);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null)
            this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null)
            adapter.registerDataSetObserver(observer);
        fillRow();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public View getSelectedView() {
        return selection >= 0 && selection < row.getChildCount() ? row.getChildAt(selection) : null;
    }

    public void setSelection(int position) {
        selection = position;
        View v = getSelectedView();
        if (v != null)
            scrollView.smoothScrollTo(v.getLeft(), 0);
    }

    /** Rebuilds the row, handing each old item view back to the adapter for reuse. */
    private void fillRow() {
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = i < row.getChildCount() ? row.getChildAt(i) : null;
            View v = adapter.getView(i, old, row);
            if (v != old) {
                if (old != null)
                    row.removeViewAt(i);
                if (v.getParent() != null)
                    ((ViewGroup) v.getParent()).removeView(v);
                row.addView(v, i, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            final int pos = i;
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    performItemClick(view, pos, adapter.getItemId(pos));
                }
            });
        }
        while (row.getChildCount() > count)
            row.removeViewAt(count);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        scrollView.measure(widthMeasureSpec, heightMeasureSpec);
        int w = resolveSize(scrollView.getMeasuredWidth(), widthMeasureSpec);
        int h = resolveSize(scrollView.getMeasuredHeight(), heightMeasureSpec);
        setMeasuredDimension(w, h);
        scrollView.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        scrollView.layout(0, 0, right - left, bottom - top);
    }
}
