/*
 * Grid adapter that shows one page of frame icons, at most twelve. In mode 0 they come from the
 * collage template manager, and in any other mode from the image border manager. setContext must
 * run before initData and getView, since both build from mContext. getView sizes each cell from
 * the screen width and can mask the icon with a background resource through
 * getBitmapWithBackground. It keeps the bound bitmap in a view holder, so that bitmap is recycled
 * when the view is reused or when clearAll disposes the holders.
 */
package com.miribex.frame.resource.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.miribex.frame.enumoperations.FrameSelectOperation;
import com.miribex.frame.manager.FrameBorderManager;
import com.miribex.frame.manager.FrameCollageResManager;
import com.miribex.frame.resource.FrameBorderRes;
import com.redniz.snapcamphoto.R;

import java.util.ArrayList;
import java.util.List;

import org.aurona.lib.resource.WBImageRes;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.sysutillib.ScreenInfoUtil;

public class FrameSelectGridAdapter extends BaseAdapter {
    private List<WBRes> list = new ArrayList<>();
    private Context mContext;
    /**
     * Page size: page n covers indices n*12 to n*12+11 of the chosen manager.
     */
    private int pageItemCount = 12;
    FrameSelectOperation sto;
    /**
     * Every holder ever created by getView, kept so clearAll can recycle each one's bitmap.
     */
    private List<SelectViewHolder> holderList = new ArrayList<SelectViewHolder>();
    private FrameBorderRes mBgRes = null;
    /**
     * Compared with each resource name in getView; null means nothing is selected.
     */
    private String mSelectedName = null;
    int actualHeight;
    public void setContext(Context context, FrameBorderRes bgRes, String selectedName ) {
        mContext = context;

        int width = ScreenInfoUtil.screenWidth(mContext);
        // Cell side is the screen width minus 3, split six ways with integer division; for
        // example, 1080 pixels gives (1080-3)/6 = 179.
        actualHeight = (width - 3) / 6;
        mBgRes = bgRes;
        mSelectedName = selectedName;
    }

    /**
     * Appends to list without clearing it, so a second call adds another page after the first.
     * Page 2 reads indices 24 to 35 and stops early at the manager's count.
     */
    public void initData(int page, int mode) {
        if (sto == null) {
            sto = new FrameSelectOperation(mContext);
        }
        if (mode == 0) {
            FrameCollageResManager manager = new FrameCollageResManager(mContext, -1);
            if (manager != null) {
                for (int i = page * pageItemCount; i < (pageItemCount + pageItemCount * page) && i < manager.getCount(); i++) {
                    WBRes res = manager.getRes(i);
                    list.add(res);
                }
            }
        } else {
            // Any mode other than 0 lists image-type borders from the operation object created
            // above.
            FrameBorderManager manager = sto.getFrameBgManagerByType(FrameBorderRes.BorderType.IMAGE);
            if (manager != null) {
                for (int i = page * pageItemCount; i < (pageItemCount + pageItemCount * page) && i < manager.getCount(); i++) {
                    // The cast requires every border the manager returns to be a WBImageRes.
                    WBImageRes res = (WBImageRes) manager.getRes(i);
                    list.add(res);
                }
            }
        }
    }

    @Override
    public int getCount() {
        // list is null after clearAll, so the count drops to 0 instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Leaves list null, so initData must not be called again on this instance.
     */
    public void clearAll() {
        if (list != null) {
            list.clear();
            list = null;
        }
        // Each holder's dispose detaches and recycles the bitmap its image view shows.
        for (SelectViewHolder holder : holderList) {
            holder.dispose();
        }
        holderList.clear();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SelectViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_template_icon_item, parent, false);
            holder = new SelectViewHolder();
            holder.img_icon = (ImageView) convertView.findViewById(org.aurona.lib.text.R.id.img_icon);
            holder.frameLayout = convertView.findViewById(org.aurona.lib.text.R.id.FrameLayout1);
            convertView.setTag(holder);
            holderList.add(holder);
        } else {
            holder = (SelectViewHolder) convertView.getTag();
            // A reused view still shows the previous item's bitmap. It is detached first and then
            // recycled, so the view never draws a recycled bitmap.
            holder.img_icon.setImageBitmap(null);
            if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) holder.iconBitmap.recycle();
            holder.iconBitmap = null;
        }
        WBImageRes res = (WBImageRes) list.get(position);
        if (mSelectedName != null && mSelectedName.compareTo(res.getName()) == 0) {
            holder.frameLayout.getLayoutParams().height = actualHeight;
            holder.img_icon.getLayoutParams().height = actualHeight;
            holder.img_icon.getLayoutParams().width = actualHeight;
        }
        else {
            holder.frameLayout.getLayoutParams().height = actualHeight;
            holder.img_icon.getLayoutParams().height = actualHeight;
            holder.img_icon.getLayoutParams().width = actualHeight;
        }

        Bitmap iconBt = res.getIconBitmap();
        // When a background other than the one named "ori" is set, the icon is replaced by a
        // masked copy.
        if(mBgRes != null && mBgRes.getName().compareTo("ori")!=0 ) {
            Bitmap retBt = getBitmapWithBackground(iconBt, mBgRes);
            // getBitmapWithBackground has already recycled iconBt, so the isRecycled check keeps
            // it from being recycled a second time.
            if (iconBt != null && !iconBt.isRecycled()) iconBt.recycle();
            iconBt = retBt;
        }

        if (mSelectedName != null && mSelectedName.compareTo(res.getName()) == 0) {
            // The holder owns whichever bitmap is bound, so the next reuse or dispose can recycle
            // it.
            holder.iconBitmap = iconBt;
            holder.img_icon.setImageBitmap(iconBt);
        }
        else {
            holder.iconBitmap = iconBt;
            holder.img_icon.setImageBitmap(iconBt);
        }

        holder.img_icon.invalidate();
        return convertView;
    }

    /**
     * Returns src unchanged when it is null, recycled or xRadius is not positive. Otherwise it
     * draws src, inset by xRadius, on a new bitmap over a rectangle filled with color that casts a
     * blurred shadow of the same color into the padding.
     */
    public Bitmap Shadowfilter(Bitmap src, int color, int xRadius) {
        if (src == null) return src;
        if (src.isRecycled()) return src;
        if (xRadius <=  0) return src;


        Bitmap dst;

        int width;
        int height;


        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();

        // The longer side keeps its source length and the shorter is derived from rate =
        // (2r+h)/(2r+w). For example, h=200, w=100 and r=10 give a rate of 220/120 ≈ 1.833 and a
        // width of (int)(200/1.833+0.5) = 109.
        if (srcHeight > srcWidth) {
            float rate = (float) (xRadius * 2 + srcHeight) / (xRadius * 2 + srcWidth);

            width = (int) (srcHeight / rate + 0.5f);
            height = srcHeight;

            dst = Bitmap.createBitmap(width, srcHeight, Bitmap.Config.ARGB_8888);
            Canvas dstCanvas = new Canvas(dst);

            Paint paint = new Paint();
            paint.setColor(color);
            paint.setShadowLayer(xRadius, 0, 0, color);

            Rect dstRect = new Rect(xRadius, xRadius, width - xRadius, srcHeight - xRadius);
            Rect shadowRect = new Rect(dstRect);

            dstCanvas.drawRect(shadowRect, paint);
            // The shadow is cleared before src is drawn, so only the backing rectangle casts it;
            // src is scaled into dstRect.
            paint.setShadowLayer(0, 0, 0, 0);
            dstCanvas.drawBitmap(src, null, dstRect, paint);
        } else {
            // Same rate as above. For example, w=200, h=100 and r=10 give 120/220 ≈ 0.545 and a
            // height of (int)(200*0.545+0.5) = 109.
            float rate = (float) (xRadius * 2 + srcHeight) / (xRadius * 2 + srcWidth);

            width = srcWidth;
            height = (int) (srcWidth * rate + 0.5f);
            dst = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas dstCanvas = new Canvas(dst);

            Paint paint = new Paint();
            paint.setColor(color);
            paint.setShadowLayer(xRadius, 0, 0, color);

            Rect dstRect = new Rect(xRadius, xRadius, width - xRadius, height - xRadius);
            Rect shadowRect = new Rect(dstRect);
            dstCanvas.drawRect(shadowRect, paint);
            paint.setShadowLayer(0, 0, 0, 0);
            dstCanvas.drawBitmap(src, null, dstRect, paint);

        }

        return dst;
    }


    /**
     * Returns a new bitmap the size of bitmap, showing bgRes's icon stretched over it but only
     * where bitmap has alpha. It recycles both bitmap and the background icon, so callers must
     * switch to the returned copy.
     */
    public Bitmap getBitmapWithBackground(Bitmap bitmap, FrameBorderRes bgRes) {
        Paint p = new Paint();
        p.setAntiAlias(true);


        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Bitmap bt = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(bt);

        Bitmap bgBitmap = bgRes.getIconBitmap();
        c.drawBitmap(bitmap, 0, 0, p);//画底图

        // SRC_IN keeps each background pixel scaled by the alpha already drawn there, so fully
        // transparent areas of bitmap stay empty.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawBitmap(bgBitmap, null, new Rect(0, 0, width, height), p);//覆盖蒙板
        // Both sources are freed here; getView relies on this by replacing its icon with the
        // returned bitmap.
        if (!bgBitmap.isRecycled()) bgBitmap.recycle();
        if(!bitmap.isRecycled()) bitmap.recycle();

        return bt;
    }


    /**
     * Per-view cache of the icon view, its container and the bitmap currently bound, used for
     * reuse and disposal.
     */
    public final class SelectViewHolder {
        public ImageView img_icon;
        public Bitmap iconBitmap;
        public View frameLayout;


        private void recycleImageView(ImageView imageView) {
            if (imageView == null) return;
            Drawable d = imageView.getDrawable();
            // The view is cleared before recycling so it never draws a recycled bitmap.
            imageView.setImageBitmap(null);
            if (d != null) {
                // The cast holds for drawables set through setImageBitmap, as getView does.
                BitmapDrawable bmpDraw = (BitmapDrawable) d;
                bmpDraw.setCallback(null);

                Bitmap bmp = bmpDraw.getBitmap();
                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                }
            }
        }

        public void dispose() {
            recycleImageView(img_icon);
        }
    }
}
