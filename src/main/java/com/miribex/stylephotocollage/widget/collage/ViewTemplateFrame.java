/*
 * Lists frame border resources from a FrameBorderManager of type NINE in a horizontal scroll list,
 * marks the tapped item as selected and passes its resource to a listener. The adapter is built in
 * the constructor, so the list is filled on creation. The manager supplies both the array shown
 * and the resource returned on a tap. dispose clears the manager, detaches the list's adapter and
 * disposes it.
 */
package com.miribex.stylephotocollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.miribex.frame.manager.FrameBorderManager;
import com.miribex.frame.resource.FrameBorderRes;
import com.redniz.snapcamphoto.R;

import org.aurona.lib.resource.WBRes;
import org.aurona.lib.resource.widget.WBHorizontalListView;
import org.aurona.lib.resource.widget.WBScrollBarArrayAdapter;

public class ViewTemplateFrame extends FrameLayout implements AdapterView.OnItemClickListener {
    private WBHorizontalListView mFrameList;
    private OnTemplateFrameSeletorListener mListener;
    private FrameBorderManager mManager;

    public ViewTemplateFrame(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_template_frame,this,true);

        mFrameList = (WBHorizontalListView) findViewById(R.id.frameList);

        setFrameGroupAdapter();
    }

    public void setOnTemplateFrameSeletorListener(OnTemplateFrameSeletorListener listener){
        mListener = listener;
    }

    WBScrollBarArrayAdapter scrollBarAdapter;
    /**
     * Builds the array in manager order so that list position and manager index match. The old
     * adapter is disposed before it is replaced. The item layout values passed to
     * setImageBorderViewLayout are the same ones the template list uses.
     */
    private void setFrameGroupAdapter(){
        if(mManager == null){
            mManager = new FrameBorderManager(getContext(), FrameBorderRes.BorderType.NINE);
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
        scrollBarAdapter = new WBScrollBarArrayAdapter(getContext(), mRes);
        scrollBarAdapter.setImageBorderViewLayout(70, 62, 62);
        mFrameList.setAdapter(scrollBarAdapter);
        mFrameList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        scrollBarAdapter.setSelectPosition(i);

        WBRes rs = null;
        if(mManager != null){
            rs = mManager.getRes(i);
        }

        if(mListener != null){
            mListener.onFrameChange(rs);
        }
    }

    public void dispose(){
        if(mManager != null){
            mManager = null;
        }
        if(mFrameList != null){
            mFrameList.setAdapter(null);
            mFrameList = null;
        }
        if(scrollBarAdapter != null){
            scrollBarAdapter.dispose();
        }

        scrollBarAdapter = null;
    }

    /**
     * Only onFrameChange is called from this class.
     */
    public interface OnTemplateFrameSeletorListener{
        void onFrameChange(WBRes rs);
        void onFrameCancel();
    }
}
