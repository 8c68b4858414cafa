/*
 * Pager adapter that creates one FrameSelectGridFragment per page. Each fragment gets the
 * constructor's mode, ratio, background resource and selected name, plus the current click
 * listener. Created fragments are kept by position so destroyItem and clearAll can free their
 * bitmaps. The page count stays 0 until setmPageCount is called. Titles come from a
 * FrameSelectOperation built on first use from the context, mode and ratio.
 */
package com.miribex.frame.resource.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.miribex.frame.enumoperations.FrameSelectOperation;
import com.miribex.frame.fragment.FrameSelectGridFragment;
import com.miribex.frame.resource.FrameBorderRes;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FrameSelectPagerAdapter extends FragmentStatePagerAdapter {
    private Context mContext;
    private int mPageCount;
    /**
     * Defaults when a constructor leaves them unset: mode 0, ratio 1, no background and no
     * selection.
     */
    int mMode = 0;
    int mRatio = 1;
    FrameBorderRes mBgRes = null;
    String mSelectedName = null;
    FrameSelectOperation sto;
    FrameSelectGridFragment.OnFrameIconItemClickListener listener;
    /**
     * Tracks only fragments created and not yet destroyed or cleared.
     */
    HashMap<Integer, FrameSelectGridFragment> mHsPos2Fr = new HashMap<>();


    public FrameSelectPagerAdapter(FragmentManager fm) {
        super(fm);

    }


    public FrameSelectPagerAdapter(FragmentManager fm, Context mContext) {
        super(fm);
        this.mContext = mContext;
    }

    public FrameSelectPagerAdapter(FragmentManager fm, int mode, int ratio) {
        super(fm);
        mMode = mode;
        mRatio = ratio;
    }
    public FrameSelectPagerAdapter(FragmentManager fm, int mode, int ratio, FrameBorderRes bgRes) {
        super(fm);
        mMode = mode;
        mRatio = ratio;
        mBgRes = bgRes;
    }
    public FrameSelectPagerAdapter(FragmentManager fm, int mode, int ratio, String selectedName) {
        super(fm);
        mMode = mode;
        mRatio = ratio;
        mSelectedName = selectedName;
    }

    /**
     * Only fragments created after this call receive the listener, since getItem passes it at
     * creation time.
     */
    public void setOnFrameIconItemClickListener(FrameSelectGridFragment.OnFrameIconItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        if (sto == null) sto = new FrameSelectOperation(mContext, mMode, mRatio);
        FrameSelectGridFragment fr = FrameSelectGridFragment.getInstance(position, mMode, mRatio, mBgRes, mSelectedName);
        fr.setOnFrameIconItemClickListener(listener);
        // A later getItem for the same position replaces the stored fragment.
        mHsPos2Fr.put(position, fr);
        return fr;
    }

    @Override
    public int getCount() {
        return mPageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Built once and reused for every title, so later changes to mode or ratio do not reach
        // it.
        if (sto == null) sto = new FrameSelectOperation(mContext, mMode, mRatio);
        return sto.getPageTitleByIndex(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Frees the page's bitmaps before the base class destroys the fragment; untracked
        // positions are skipped.
        if(mHsPos2Fr.get(position) !=null) {
            mHsPos2Fr.get(position).clearBitmapMemory();
            mHsPos2Fr.remove(Integer.valueOf(position));
        }
        super.destroyItem(container, position, object);
    }
    public void clearAll() {
        Iterator iter = mHsPos2Fr.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, FrameSelectGridFragment> entry = (Map.Entry) iter.next();
            FrameSelectGridFragment val = entry.getValue();
            if (val != null) {
                val.clearBitmapMemory();
            }
        }
        // Emptied after freeing, so a later destroyItem finds nothing left to free for those
        // positions.
        mHsPos2Fr.clear();
    }

    public void setmPageCount(int mPageCount) {
        this.mPageCount = mPageCount;
    }
}
