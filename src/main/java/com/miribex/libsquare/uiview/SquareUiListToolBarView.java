/*
 * Shared base of the list bars. It inflates one horizontal list, fills it from the given resources
 * through a scroll-bar adapter, and turns each tap into a selection plus a call to the subclass's
 * onResClick.
 */
package com.miribex.libsquare.uiview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.miribex.libsquare.R;

import org.aurona.lib.resource.WBRes;
import org.aurona.lib.resource.widget.WBHorizontalListView;
import org.aurona.lib.resource.widget.WBScrollBarArrayAdapter;

/** A bar of one list of items: the given position is shown selected; a tap selects its item and reports it. */
abstract class SquareUiListToolBarView extends FrameLayout {
    /**
     * Protected so subclasses can release it in their own dispose.
     */
    protected final WBScrollBarArrayAdapter adapter;

    SquareUiListToolBarView(Context context, final WBRes[] items, int selectedPos) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_square_ui_list_tool_bar, this, true);
        adapter = new WBScrollBarArrayAdapter(context, items);
        adapter.setSelectPosition(selectedPos);
        WBHorizontalListView list = (WBHorizontalListView) findViewById(R.id.square_ui_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // The highlight moves before the callback, so a listener that reads the selection
                // sees the tapped item. pos indexes items directly, so the adapter must show them
                // in array order.
                adapter.setSelectPosition(pos);
                onResClick(items[pos], pos);
            }
        });
    }

    /** The tapped item and its position. */
    abstract void onResClick(WBRes res, int pos);
}
