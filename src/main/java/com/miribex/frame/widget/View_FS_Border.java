/*
 * Shows frame borders as a horizontal thumbnail list inside the View_Group layout and reports taps
 * and cancel to an OnBorderItemClickListener. The border set comes from a FrameBorderManager built
 * for the given BorderType, or with the manager's own default when the type is null. The list,
 * manager and adapter are set up once at construction and released by dispose, which cancel also
 * runs.
 */
package com.miribex.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.miribex.frame.manager.FrameBorderManager;
import com.miribex.frame.resource.FrameBorderRes;
import com.redniz.snapcamphoto.R;

import org.aurona.lib.resource.WBRes;
import org.aurona.lib.resource.widget.WBHorizontalListView;
import org.aurona.lib.resource.widget.WBScrollBarArrayAdapter;

public class View_FS_Border extends View_Group {

    private WBHorizontalListView mHorizontalListView;
    private FrameBorderManager mFrmBorderManager;
    private WBScrollBarArrayAdapter mFrmBorderAdapter;

    private FrameBorderRes.BorderType mBorderType;

    /**
     * The delegated constructor inflates the group layout first, and mBorderType must be assigned
     * before initView reads it. The two-argument constructor on its own never calls initView, so
     * the list is left without an adapter.
     */
    public View_FS_Border(Context context, int photo_count, FrameBorderRes.BorderType type) {
        this(context, null);
        this.mBorderType = type;
        initView();
    }

    public View_FS_Border(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initView() {
        mHorizontalListView = (WBHorizontalListView) findViewById(R.id.horizontalListView1);

        if (mFrmBorderManager == null) {
            if (mBorderType == null)
                mFrmBorderManager = new FrameBorderManager(getContext());
            else
                mFrmBorderManager = new FrameBorderManager(getContext(),
                        mBorderType);
        }
        int count = mFrmBorderManager.getCount();

        WBRes[] ress = new WBRes[count];
        for (int i = 0; i < count; i++) {
            ress[i] = mFrmBorderManager.getRes(i);
        }

        if (mFrmBorderAdapter != null) {
            mFrmBorderAdapter.dispose();
        }
        mFrmBorderAdapter = null;
        mFrmBorderAdapter = new WBScrollBarArrayAdapter(getContext(), ress);
        mFrmBorderAdapter.setImageBorderViewLayout(70, 60, 60);

        mHorizontalListView.setAdapter(mFrmBorderAdapter);
        mHorizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos,
                                    long id) {
                if (mFrmBorderAdapter != null) {
                    if (mFrmBorderAdapter.getCount() > 0) {
                        // An empty adapter or a negative position means no highlight and no
                        // callback.
                        if (pos >= 0) {
                            mFrmBorderAdapter.setSelectPosition(pos);
                            FrameBorderRes fres = (FrameBorderRes) mFrmBorderAdapter.getItem(pos);

                            if (mOnBorderItemClickListener != null)
                                mOnBorderItemClickListener
                                        .onBorderItemClick(fres);
                        }
                    }
                }
            }
        });

    }

    @Override
    protected void onCancelClick() {
        dispose();
        if (mOnBorderItemClickListener != null)
            mOnBorderItemClickListener.onCancelClick();
    }

    /**
     * The list drops the adapter before the adapter is disposed. Each step is null-guarded, so a
     * second call does nothing.
     */
    public void dispose() {
        if (mFrmBorderManager != null) {
            mFrmBorderManager = null;
        }
        if (mHorizontalListView != null) {
            mHorizontalListView.setAdapter(null);
            mHorizontalListView = null;
        }
        if (mFrmBorderAdapter != null) {
            mFrmBorderAdapter.dispose();
            mFrmBorderAdapter = null;
        }
    }

    // interface
    public interface OnBorderItemClickListener {
        void onCancelClick();

        void onBorderItemClick(FrameBorderRes frmres);
    }

    private OnBorderItemClickListener mOnBorderItemClickListener;

    /**
     * Null is ignored, so the first non-null listener stays until another one replaces it.
     */
    public void setOnBorderItemClickListener(OnBorderItemClickListener l) {
        if (l != null)
            this.mOnBorderItemClickListener = l;
    }

}
