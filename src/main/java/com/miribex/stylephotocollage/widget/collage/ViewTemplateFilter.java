/*
 * Shows the filter resources of a TplFilterManager as a horizontal scroll list and reports the
 * tapped one to a registered listener. The constructor inflates the layout, finds the list and
 * builds the adapter at once, so the list is filled as soon as the view exists. A tap is turned
 * back into a resource through the same manager by its position. dispose drops the manager, then
 * detaches and disposes the adapter.
 */
package com.miribex.stylephotocollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.miribex.stylephotocollage.manager.resource.TplFilterManager;
import com.redniz.snapcamphoto.R;

import org.aurona.lib.filter.gpu.GPUFilterType;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.resource.widget.WBHorizontalListView;
import org.aurona.lib.resource.widget.WBScrollBarArrayAdapter;

public class ViewTemplateFilter extends FrameLayout implements AdapterView.OnItemClickListener {
    private WBHorizontalListView mHrzList;
    private OnTemplateFilterSeletorListener mListener;
    private TplFilterManager mManager;
    private GPUFilterType eld_type = null;

    public ViewTemplateFilter(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_template_filter,this,true);

        mHrzList = (WBHorizontalListView) findViewById(R.id.hrzList);

        setAdapter();
    }

    public void setOnTemplateFilterSeletorListener(OnTemplateFilterSeletorListener listener){
        mListener = listener;
    }

    WBScrollBarArrayAdapter scrollBarAdapter;

    /**
     * Fills the array in index order so that adapter position i and mManager.getRes(i) name the
     * same resource, which onItemClick relies on. Any earlier adapter is disposed before the new
     * one replaces it.
     */
    private void setAdapter(){
        if(mManager == null){
            mManager = new TplFilterManager(getContext());
        }
        int mNum = mManager.getCount();
        WBRes[] mRes = new WBRes[mNum];
        for(int i = 0; i < mRes.length; i++){
            mRes[i] = mManager.getRes(i);
        }
        if(scrollBarAdapter != null){
            scrollBarAdapter.dispose();
        }
        scrollBarAdapter = null;
        mHrzList.setVisibility(VISIBLE);
        scrollBarAdapter = new WBScrollBarArrayAdapter(getContext(), mRes);
        mHrzList.setAdapter(scrollBarAdapter);
        mHrzList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        WBRes rs = null;
        if(mManager != null){
            rs = mManager.getRes(i);
        }

        if(mListener != null){
            mListener.onFilterChange(rs);
        }
    }


    /**
     * Detaches the adapter from the list before disposing it, and clears the list reference as
     * well.
     */
    public void dispose(){
        if(mManager != null){
            mManager = null;
        }
        if(mHrzList != null){
            mHrzList.setAdapter(null);
            mHrzList = null;
        }
        if(scrollBarAdapter != null){
            scrollBarAdapter.dispose();
        }
        scrollBarAdapter = null;
    }

    public interface OnTemplateFilterSeletorListener{
        void onFilterChange(WBRes rs);
    }
}
