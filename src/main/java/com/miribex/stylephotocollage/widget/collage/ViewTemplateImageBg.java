/*
 * Lets the user pick an image background from whatever WBManager is passed in, shown as a
 * horizontal scroll list, with a back view that reports cancel. The list stays empty until
 * setBgImageManager supplies a manager and the adapter is rebuilt from it. A tap marks the
 * selected position and sends the resource at that index from the same manager. The back view
 * calls the listener's cancel method.
 */
package com.miribex.stylephotocollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.redniz.snapcamphoto.R;

import org.aurona.lib.resource.WBRes;
import org.aurona.lib.resource.manager.WBManager;
import org.aurona.lib.resource.widget.WBHorizontalListView;
import org.aurona.lib.resource.widget.WBScrollBarArrayAdapter;

public class ViewTemplateImageBg extends FrameLayout implements AdapterView.OnItemClickListener {
    private WBHorizontalListView mImgBgList;
    private OnTemplateImageBgSeletorListener mListener;
    private WBManager mManager;
    private View ly_back;

    public ViewTemplateImageBg(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_template_imgbg,this,true);
        mImgBgList = (WBHorizontalListView) findViewById(R.id.imgbgList);
        ly_back = findViewById(R.id.ly_back);
        // The listener is read at click time, so it has to be registered before the back view can
        // be tapped.
        ly_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onTemplateImageBgCancel();
            }
        });
    }

    public void setOnTemplateImageBgSeletorListener(OnTemplateImageBgSeletorListener listener){
        mListener = listener;
    }

    WBScrollBarArrayAdapter scrollBarAdapter;

    /**
     * The manager must not be null, since the adapter is built from its count right away. Calling
     * this again with another manager replaces the list contents.
     */
    public void setBgImageManager(WBManager manager){
        mManager = manager;
        setImageBgGroupAdapter();
    }

    /**
     * Copies every resource by index so that adapter positions line up with mManager.getRes(i). It
     * disposes any earlier adapter, then makes the list visible and attaches the new adapter.
     */
    private void setImageBgGroupAdapter(){

        int mNum = mManager.getCount();
        WBRes[] mRes = new WBRes[mNum];
        for(int i = 0; i < mRes.length; i++){
            mRes[i] = mManager.getRes(i);
        }
        if(scrollBarAdapter != null){
            scrollBarAdapter.dispose();
        }
        scrollBarAdapter = null;
        mImgBgList.setVisibility(VISIBLE);
        scrollBarAdapter = new WBScrollBarArrayAdapter(getContext(), mRes);
        mImgBgList.setAdapter(scrollBarAdapter);
        mImgBgList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        scrollBarAdapter.setSelectPosition(i);

        WBRes rs = null;
        if(mManager != null){
            rs = mManager.getRes(i);
        }

        if(mListener != null){
            mListener.onTemplateImageBgChange(rs);
        }
    }

    public void dispose(){
        if(mManager != null){
            mManager = null;
        }
        if(mImgBgList != null){
            mImgBgList.setAdapter(null);
            mImgBgList = null;
        }
        if(scrollBarAdapter != null){
            scrollBarAdapter.dispose();
        }

        scrollBarAdapter = null;
    }

    public interface OnTemplateImageBgSeletorListener{
        void onTemplateImageBgChange(WBRes rs);
        void onTemplateImageBgCancel();
    }
}
