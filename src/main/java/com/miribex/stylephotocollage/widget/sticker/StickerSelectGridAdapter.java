/*
 * Grid adapter that shows the thumbnails for one page of a sticker group. initData copies up to
 * ten entries for the page from the group's StickerManager, obtained through
 * StickerSelectOperation. getView loads each entry's icon into a holder that keeps that bitmap.
 * Call setContext before initData and getView, since both use mContext. clearAll recycles every
 * holder's bitmap and drops the list, after which getCount reports zero.
 */
package com.miribex.stylephotocollage.widget.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.redniz.snapcamphoto.R;

import java.util.ArrayList;
import java.util.List;

import org.aurona.lib.resource.WBRes;
import org.aurona.lib.sysutillib.ScreenInfoUtil;
import org.aurona.lib.view.image.BorderImageView;

/**
 * 描述：   贴纸列表适配器
 */
public class StickerSelectGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<WBRes> list = new ArrayList<WBRes>();
    /**
     * Stickers per grid page; initData sets it to 10 again before slicing.
     */
    private int pageItemCount = 10;
    /**
     * Every holder created so far, kept so clearAll can reach and recycle each holder's bitmap.
     */
    private List<SelectViewHolder> holderList = new ArrayList<SelectViewHolder>();

    public void setContext(Context context) {
        mContext = context;
        // Row height of 65dp converted to pixels for this screen's density; getView applies it to
        // each item's frame.
        actualHeight = ScreenInfoUtil.dip2px(context, 65.0F);

    }

    public void initData(int page, int mode) {
        if (sto == null) sto = new StickerSelectOperation(mContext);
        StickerManager manager = sto.getManagerByPage(-1, mode);
        if (manager != null) {
            pageItemCount = 10;
            // Takes positions page*10 through page*10+9, capped at the group size: page 2 of a
            // 24-sticker group yields positions 20 to 23, four items. Entries are appended, so
            // each call adds another slice.
            for (int i = page * pageItemCount; i < pageItemCount + pageItemCount * page && i < manager.getCount(); i++) {
                WBRes res = manager.getRes(i);
                list.add(res);
            }
        }
    }
    
    StickerSelectOperation sto;

    @Override
    public int getCount() {
        // list is null after clearAll, and this check turns that into an empty grid.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }



    int actualHeight;

    public void clearAll() {
        if (list != null) {
            list.clear();
            list = null;
        }
        for (int i = 0; i < holderList.size(); i++) {
            SelectViewHolder holder = holderList.get(i);
            holder.img_icon.setImageBitmap(null);
            if (holder.iconBitmap != null && !(holder.iconBitmap.isRecycled()))
                holder.iconBitmap.recycle();
            holder.iconBitmap = null;
        }
        holderList.clear();
    }

    @Override
    public View getView(int index, View convertView, ViewGroup viewGroup) {

        SelectViewHolder holder = null;
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_template_icon_item, viewGroup, false);
            holder = new SelectViewHolder();
            holder.img_icon = (BorderImageView) convertView.findViewById(org.aurona.lib.text.R.id.img_icon);
            holder.frameLayout = convertView.findViewById(org.aurona.lib.text.R.id.FrameLayout1);

            convertView.setTag(holder);
            holderList.add(holder);
        } else {

            holder = (SelectViewHolder) convertView.getTag();
            // A reused row still shows the previous icon. It is detached from the view before
            // being recycled so the view never draws a recycled bitmap.
            holder.img_icon.setImageBitmap(null);
            if (holder.iconBitmap != null && !(holder.iconBitmap.isRecycled()))
                holder.iconBitmap.recycle();
            holder.iconBitmap = null;
        }
        WBRes res = list.get(index);
        if (res instanceof StickerRes) {

            holder.frameLayout.getLayoutParams().height = actualHeight;
            StickerRes stickerRes = (StickerRes) res;
            if (holder.iconBitmap != null && !(holder.iconBitmap.isRecycled()))
                holder.iconBitmap.recycle();
            holder.iconBitmap = null;
            // The icon is loaded again on every bind, and the holder keeps it so the next reuse or
            // clearAll can recycle it.
            Bitmap iconBt = stickerRes.getIconBitmap();
            holder.iconBitmap = iconBt;
            holder.img_icon.setImageBitmap(iconBt);
        }
        holder.img_icon.invalidate();
        return convertView;
    }


    /**
     * Caches the row's views together with the bitmap the row currently shows.
     */
    public final class SelectViewHolder {
        public BorderImageView img_icon;
        public Bitmap iconBitmap;
        public View frameLayout;
    }


}
