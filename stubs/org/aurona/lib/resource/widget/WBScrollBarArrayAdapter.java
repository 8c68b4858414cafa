// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.resource.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.aurona.lib.resource.WBRes;
import org.aurona.lib.sysutillib.ScreenInfoUtil;

/**
 * Shows each resource's icon in a cell described by the resource's name; the selected cell gets a
 * coloured frame. Icons are decoded once and released by dispose().
 */
public class WBScrollBarArrayAdapter extends BaseAdapter {
    private static final int SELECTED_COLOR = 0xfff96b6b;

    private final Context mContext;
    private WBRes[] mRes;
    private Bitmap[] mIcons;
    private int mSelectPos = -1;
    private int mContainerWidthDp = 60;
    private int mImageWidthDp = 52;
    private int mImageHeightDp = 52;

    public WBScrollBarArrayAdapter(Context context, WBRes[] res) {
        mContext = context;
        mRes = res == null ? new WBRes[0] : res;
        mIcons = new Bitmap[mRes.length];
    }

    public void setImageBorderViewLayout(int containerWidthDp, int imageWidthDp, int imageHeightDp) {
        mContainerWidthDp = containerWidthDp;
        mImageWidthDp = imageWidthDp;
        mImageHeightDp = imageHeightDp;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int pos) {
        mSelectPos = pos;
        notifyDataSetChanged();
    }

    public int getCount() {
        return mRes.length;
    }

    public Object getItem(int position) {
        return mRes[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout cell;
        ImageView image;
        if (convertView instanceof FrameLayout && ((FrameLayout) convertView).getChildAt(0) instanceof ImageView) {
            cell = (FrameLayout) convertView;
            image = (ImageView) cell.getChildAt(0);
        } else {
            cell = new FrameLayout(mContext);
            image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            cell.addView(image);
        }
        cell.setMinimumWidth(ScreenInfoUtil.dip2px(mContext, mContainerWidthDp));
        image.setLayoutParams(new FrameLayout.LayoutParams(ScreenInfoUtil.dip2px(mContext, mImageWidthDp),
                ScreenInfoUtil.dip2px(mContext, mImageHeightDp), Gravity.CENTER));
        int pad = ScreenInfoUtil.dip2px(mContext, 2);
        image.setPadding(pad, pad, pad, pad);
        image.setBackgroundColor(position == mSelectPos ? SELECTED_COLOR : Color.TRANSPARENT);
        image.setImageBitmap(getIcon(position));
        cell.setContentDescription(mRes[position] == null ? null : mRes[position].getName());
        return cell;
    }

    private Bitmap getIcon(int position) {
        if (mIcons[position] == null || mIcons[position].isRecycled()) {
            WBRes res = mRes[position];
            if (res == null)
                return null;
            if (res.getResources() == null)
                res.setContext(mContext);
            mIcons[position] = res.getIconBitmap();
        }
        return mIcons[position];
    }

    /** Releases the decoded icons; the adapter is empty afterwards. */
    public void dispose() {
        for (Bitmap b : mIcons) {
            if (b != null && !b.isRecycled())
                b.recycle();
        }
        mRes = new WBRes[0];
        mIcons = new Bitmap[0];
        notifyDataSetChanged();
    }
}
