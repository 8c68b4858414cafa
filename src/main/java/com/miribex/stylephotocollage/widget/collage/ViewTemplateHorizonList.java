/*
 * Shows collage templates from a TemplateManager that the caller supplies, in a horizontal scroll
 * list, and reports each tap with the template's icon bitmap. The constructor only inflates the
 * layout and finds the list. Nothing is shown until setManager hands over a manager and the
 * adapter is built from it. On a tap the adapter marks the selected position and the template at
 * that index is fetched from the same manager. dispose clears the manager and the list and
 * disposes the adapter.
 */
package com.miribex.stylephotocollage.widget.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.miribex.libcollage.R;
import com.miribex.stylephotocollage.manager.resource.collage.TemplateManager;

import org.aurona.lib.collagelib.resource.LibTemplateRes;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.resource.widget.WBHorizontalListView;
import org.aurona.lib.resource.widget.WBScrollBarArrayAdapter;

public class ViewTemplateHorizonList extends FrameLayout implements AdapterView.OnItemClickListener {

    String TAG = "CollageTemplateBarView";

    View layout_resize_container;
    View layout_pager;
    View vTemplate;
    View vSel_Template;
    View layout_mask;
    View bg_function_area;

    private WBHorizontalListView mTemplateList;
    private TemplateManager mManager;

    public OnTemplateChangedListener mListener;

    public ViewTemplateHorizonList(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_collage_template,this,true);
        mTemplateList = (WBHorizontalListView) findViewById(com.redniz.snapcamphoto.R.id.templateList);
    }

    /**
     * A null manager is ignored, which leaves any earlier manager and list contents in place. A
     * non-null one replaces the old manager and rebuilds the adapter at once.
     */
    public void setManager(TemplateManager manager){

        if(manager != null){
            mManager = manager;
            setAdapter();
        }
    }

    WBScrollBarArrayAdapter scrollBarAdapter;
    /**
     * Requires mManager to be set. Reads every resource by index so that list positions match
     * manager indices, and disposes the previous adapter before swapping in the new one.
     */
    private void setAdapter(){

        int mNum = mManager.getCount();
        WBRes[] mRes = new WBRes[mNum];
        for(int i = 0; i < mRes.length; i++){
            mRes[i] = mManager.getRes(i);
        }
        if(scrollBarAdapter != null){
            scrollBarAdapter.dispose();
        }
        scrollBarAdapter = null;
        scrollBarAdapter = new WBScrollBarArrayAdapter(getContext(), mRes);
        scrollBarAdapter.setImageBorderViewLayout(70, 62, 62);
        mTemplateList.setAdapter(scrollBarAdapter);
        mTemplateList.setOnItemClickListener(this);
    }

    public void setOnTemplateChangedListener(OnTemplateChangedListener listener){
        mListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Requires setManager to have run, since both the adapter and mManager are read here
        // without checks.
        scrollBarAdapter.setSelectPosition(i);

        LibTemplateRes mRes = mManager.getRes(i);
        if(mListener != null){
            mListener.onTemplateChanged(mRes.getIconBitmap(), mRes);
        }
    }

    public void dispose(){
        if(mManager != null){
            mManager = null;
        }
        if(mTemplateList != null){
            mTemplateList.setAdapter(null);
            mTemplateList = null;
        }
        if(scrollBarAdapter != null){
            scrollBarAdapter.dispose();
        }

        scrollBarAdapter = null;
    }

    public interface OnTemplateChangedListener{
        void onTemplateChanged(Bitmap orgBmp, WBRes rs);
    }
}
