/*
 * Supplies one StickerSelectGridFragment per page of the sticker group given by mode. A
 * StickerSelectOperation is created on the first call to getItem, getCount or getPageTitle, and
 * supplies the page count and the titles. Set the click listener before pages are created, because
 * getItem copies the current listener into each new fragment.
 */
package com.miribex.stylephotocollage.widget.sticker;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class StickerPagerAdapter extends FragmentStatePagerAdapter {
    protected int mMode = 0;
    protected  Context mContext;

    public StickerPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    public StickerPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    public StickerPagerAdapter(FragmentManager fm, Context context, int mode) {
        super(fm);
        mContext = context;
        mMode = mode;
    }

    StickerSelectGridFragment.OnStickerIconItemClickListener listener;
    public void setOnStickerItemClickListener(StickerSelectGridFragment.OnStickerIconItemClickListener l)
    {
        listener = l;
    }

    /**
     * Each getItem call overwrites it, so it refers to the fragment created most recently, which
     * is the one clearAll frees.
     */
    StickerSelectGridFragment fr;

    @Override
    public Fragment getItem(int i) {
        if (sto == null) sto = new StickerSelectOperation(mContext, mMode);
        fr = new StickerSelectGridFragment();
        // The page index and the group mode tell the fragment which ten-sticker slice to show.
        fr.initData(i, mMode);
        fr.setOnStickerIconItemClickListener(listener);
        return fr;
    }
    
    StickerSelectOperation sto;

    @Override
    public int getCount() {
        if (sto == null) sto = new StickerSelectOperation(mContext, mMode);
        return  sto.getPageCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (sto == null) sto = new StickerSelectOperation(mContext,mMode);
        return sto.getPageTitleByIndex(position);
    }

    public void clearAll(){
        if(fr != null){
            fr.clearBitmapMemory();
        }
    }
}
