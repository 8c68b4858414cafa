/*
 * List adapter that shows one icon for each FrameGroupRes in the array passed to its constructor.
 * getView inflates the group item layout only when no recycled view is given, then binds that
 * item's icon bitmap. dispose nulls the array, inflater and image view references, so the adapter
 * must not be asked for counts or views afterwards.
 */
package com.miribex.frame.resource.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.miribex.frame.resource.FrameGroupRes;
import com.redniz.snapcamphoto.R;

public class FrameGroupAdapter extends BaseAdapter
{


    private LayoutInflater mInflater;
    private FrameGroupRes[] mResArray;
    /**
     * Holds only the image view bound by the most recent getView call and is overwritten on every
     * bind.
     */
    private ImageView imageView;

    public FrameGroupAdapter(Context context, FrameGroupRes[] resArray) {
        this.mResArray = resArray;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mResArray.length;
    }

    @Override
    public Object getItem(int position) {
        return mResArray[position];
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameGroupRes frameGroupRes = (FrameGroupRes) getItem(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.fs_group_item, parent,
                    false);
        }
        imageView = (ImageView) convertView.findViewById(R.id.fs_group);
        imageView.setImageBitmap(frameGroupRes.getIconBitmap());
        return convertView;
    }

    public void dispose() {
        if (imageView!=null) {
            imageView=null;
        }
        if (mResArray!=null) {
            mResArray=null;
        }
        if (mInflater!=null) {
            mInflater=null;
        }
    }

}
