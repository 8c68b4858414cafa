/*
 * A support-library fragment that shows one page of a sticker group in a five-column grid, backed
 * by a StickerSelectGridAdapter, and reports each tapped item to an optional listener. The
 * listener also gets this fragment's page and the tapped position. initData has to run before
 * onCreateView, because the adapter is built there from the stored page and mode. When the
 * fragment is destroyed it calls the adapter's clearAll.
 */
package com.miribex.stylephotocollage.widget.sticker;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.redniz.snapcamphoto.R;

import org.aurona.lib.resource.WBImageRes;

/**
 * Shows one page of sticker icons in a grid and reports clicks with the page and position.
 */
@SuppressLint("ValidFragment")
public class StickerSelectGridFragment extends Fragment {

    private OnStickerIconItemClickListener listener;

    /**
     * Set only by initData; if initData is never called, page and mode stay 0 and the adapter is
     * built for them.
     */
    private int mCurrPage;
    private int mMode;

    private StickerSelectGridAdapter mAdapter;

    public StickerSelectGridFragment() {
    }

    public interface OnStickerIconItemClickListener {
        void onStickerIconItemClick(WBImageRes resImage, int currPage, int currPosition);
    }

    /**
     * Which page of which sticker group this fragment shows; call before it is added.
     */
    public void initData(int page, int mode) {
        this.mCurrPage = page;
        this.mMode = mode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frame_grid_fragment, container, false);

        GridView gridView = (GridView) v.findViewById(R.id.gridView);
        // Ten stickers a page, in two rows.
        gridView.setNumColumns(5);

        // A new adapter is made each time the view is created; clearBitmapMemory only reaches the
        // latest one.
        mAdapter = new StickerSelectGridAdapter();
        mAdapter.setContext(getActivity());
        mAdapter.initData(mCurrPage, mMode);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                // The position is counted within this page's grid, not the whole group, which is
                // why the listener also receives mCurrPage.
                WBImageRes iconRes = (WBImageRes) mAdapter.getItem(pos);
                if (listener != null) {
                    listener.onStickerIconItemClick(iconRes, mCurrPage, pos);
                }
            }
        });

        gridView.setAdapter(mAdapter);
        return v;
    }

    public void setOnStickerIconItemClickListener(OnStickerIconItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        clearBitmapMemory();
        super.onDestroy();
    }

    /**
     * 回收掉bitmap，释放内存
     */
    public void clearBitmapMemory() {
        // mAdapter is still null if the fragment is destroyed before onCreateView ever ran, so the
        // clear is skipped in that case.
        if (mAdapter != null) {
            mAdapter.clearAll();
        }
    }
}
