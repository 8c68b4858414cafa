/*
 * Builds a photo collage from three layers inflated from one layout: SuperImageView cells sized
 * from a frame template, a border layer drawn by FramesViewProcess, and a sticker canvas. Callers
 * set the view size and the source bitmaps first. Applying a collage style then creates one cell
 * per template rectangle and puts the matching source copy and shape mask in it; border,
 * background and filter calls change the layer contents afterwards. Template rectangles use a 960
 * by 960 space mapped to the view size, and getResultBitmap maps them back to render a 960 by 960
 * export. Sticker events from the canvas update the current sticker and are passed on to every
 * registered callback. The view holds its own copies of the source bitmaps, plus shape, filtered
 * and background bitmaps, and recycles them when they are replaced or in dispose.
 */
package com.miribex.frame.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.miribex.frame.resource.FrameBorderRes;
import com.miribex.frame.resource.FrameCollageItemRes;
import com.miribex.frame.resource.FrameCollageRes;
import com.miribex.stylephotocollage.manager.resource.background.mg.ImageManager;
import com.miribex.stylephotocollage.view.FramesViewProcess;
import com.redniz.snapcamphoto.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aurona.instafilter.GPUFilter;
import org.aurona.instafilter.resource.GPUFilterRes;
import org.aurona.lib.collagelib.LibMaskImageViewTouch;
import org.aurona.lib.collagelib.resource.collage.LibCollageInfo;
import org.aurona.lib.resource.WBColorRes;
import org.aurona.lib.resource.WBImageRes;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.sticker.core.Sticker;
import org.aurona.lib.sticker.drawonview.StickerCanvasView;
import org.aurona.lib.sticker.util.StickerStateCallback;
import org.aurona.lib.view.superimage.OnSuperImageViewTouchedListener;
import org.aurona.lib.view.superimage.SuperImageView;

@SuppressLint("ViewConstructor")
public class FrameCollageView extends FrameLayout implements StickerStateCallback, OnSuperImageViewTouchedListener {
    FrameLayout ly_collage;
    FrameLayout ly_border;
    FramesViewProcess framesViewProcess;
    /**
     * View size in pixels, used with axisW and axisH to scale template coordinates; the width is
     * 720 and the height 0 until setViewSize runs.
     */
    int mViewWidth = 720;
    int mViewHeight;
    /**
     * Size of the template coordinate space; posRect values from a FrameCollageRes are read in
     * this 960 space, the same size getResultBitmap exports.
     */
    int axisW = 960;
    int axisH = 960;
    /**
     * One cell per template rectangle, in template order; cell i shows source bitmap i and carries
     * the tag "photo" + i.
     */
    List<SuperImageView> mCollageViewList = new ArrayList<SuperImageView>();
    /**
     * Private copies of the caller's bitmaps made by setCollageBitmaps; dispose recycles these
     * copies while the caller's originals stay untouched.
     */
    List<Bitmap> mSrcBitmaps = new ArrayList<Bitmap>();
    /**
     * Non-null while a bitmap or gradient background is in use; mBackgroundColor is then
     * transparent, and only this drawable shows the background.
     */
    private Drawable mBackgroundDrawable;
    private int mBackgroundColor = Color.TRANSPARENT;
    private SuperImageView mSelectPhotoView;
    /**
     * Index of the last touched cell, parsed from its tag by onTouching.
     */
    private int mSelectIndex;

    private Drawable backgroundDrawable;

    /**
     * Compared by name in setCollageStyle so that applying the same style again changes nothing.
     */
    private FrameCollageRes mCurrentFrameCollageRes = null;
    /**
     * Shape bitmaps loaded for the current style; recycled and cleared on every style change.
     */
    private List<Bitmap> mResBitmaps = new ArrayList<Bitmap>();
    private GPUFilterRes currentFilterRes;
    /**
     * Last innerWidth that Changelayout received other than -1.
     */
    private int minnerWidth;
    private StickerCanvasView surface_sticker;
    private Sticker mCurrentFace;
    private List<Bitmap> stickerBitmapList = new ArrayList<Bitmap>();
    /**
     * Callbacks that get every sticker event this view receives, in the order they were added.
     */
    private List<StickerStateCallback> stickerStateCallSpreaders;

    /**
     * Inflates the layout and looks up the three layers; the sticker canvas is started and given
     * this view as its callback before any sticker can be added.
     */
    public FrameCollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_frame_collage, this, true);
        ly_collage = (FrameLayout) findViewById(R.id.ly_collage);
        ly_border = (FrameLayout) findViewById(R.id.ly_border);
        framesViewProcess = (FramesViewProcess) findViewById(R.id.framesViewProcess);
        surface_sticker = (StickerCanvasView) findViewById(com.miribex.libsquare.R.id.img_sticker);
        surface_sticker.startRender();
        surface_sticker.onShow();
        surface_sticker.setStickerCallBack(this);
        stickerStateCallSpreaders = new ArrayList<>();

        // Field initializers run before this body, so m_vwCount is already 9 and mSrc2FilterMap
        // already exists, though both are declared further down.
        m_vws = new LibMaskImageViewTouch[m_vwCount];
        for (int i = 0; i < m_vwCount; i++) {
            LibMaskImageViewTouch msv = createMaskView();
            msv.setTag(i);
            // Each OnViewItemListener constructor also writes mindex, so after this loop mindex
            // holds 8, the last index.
            msv.setOnClickListener(new OnViewItemListener(i));
            m_vws[i] = msv;
            m_vws[i].setIndex(i);
        }

    }

    /**
     * Must run before setCollageStyle and getResultBitmap, because both divide axisH by
     * mViewHeight, which starts at 0.
     */
    public void setViewSize(int viewWidth, int viewHeight) {
        mViewHeight = viewHeight;
        mViewWidth = viewWidth;
    }

    /**
     * Each bitmap is copied with its own config as immutable and appended, so a second call adds
     * to the list instead of replacing it; template rectangle i takes the i-th bitmap counted
     * across all calls.
     */
    public void setCollageBitmaps(List<Bitmap> bitmaps) {
        for (Bitmap bmp : bitmaps) {
            Bitmap bitmap = bmp.copy(bmp.getConfig(), false);
            mSrcBitmaps.add(bitmap);
        }
    }

    /**
     * A plain color replaces any drawable background; a BitmapDrawable's bitmap is recycled before
     * the color is set on ly_collage.
     */
    public void setViewBackgroundColor(int backgroundColor) {

        mBackgroundColor = -1;
        if (mBackgroundDrawable != null) {
            recycleDrawable(mBackgroundDrawable);
            mBackgroundDrawable = null;
        }
        ly_collage.setBackgroundColor(backgroundColor);
        mBackgroundColor = backgroundColor;

    }

    /**
     * Stretches the current drawable background to this view's present width and height and sets
     * it again; with only a color background nothing changes.
     */
    public void updateGradientBackground() {
        if (mBackgroundDrawable != null) {

            mBackgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
            mBackgroundColor = Color.TRANSPARENT;
            setMyViewBackground(mBackgroundDrawable);
        }
    }

    /**
     * Bounds the gradient to the current view size; called before layout, getWidth and getHeight
     * give 0, and updateGradientBackground can stretch it later.
     */
    public void setViewGradientBackground(Drawable drawable) {

        mBackgroundColor = -1;
        if (mBackgroundDrawable != null) {
            recycleDrawable(mBackgroundDrawable);
            mBackgroundDrawable = null;
        }
        mBackgroundColor = Color.TRANSPARENT;
        mBackgroundDrawable = drawable;

        mBackgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
        setMyViewBackground(drawable);
    }

    /**
     * Unlike the gradient setter this keeps the bounds the drawable already has; setBackground and
     * setBorderStyle give 1280 by 1280.
     */
    public void setViewBitmapBackground(Drawable drawable) {
        mBackgroundColor = -1;
        if (mBackgroundDrawable != null) {
            recycleDrawable(mBackgroundDrawable);
            mBackgroundDrawable = null;
        }
        mBackgroundColor = Color.TRANSPARENT;
        mBackgroundDrawable = drawable;
        setMyViewBackground(drawable);

    }

    /**
     * bgMode 2 casts bgRes to WBColorRes and sets a color; any other mode casts it to WBImageRes.
     * The TITLE fit type builds a repeating, dithered tile, other fit types draw the image once. A
     * null bgRes leaves the background as it was.
     */
    public void setBackground(int bgMode, WBRes bgRes) {
        if (bgRes != null) {
            if (bgMode == 2) {
                WBColorRes cres = (WBColorRes) bgRes;
                this.setViewBackgroundColor(cres.getColorValue());
            } else {
                WBImageRes ires = (WBImageRes) bgRes;
                if (ires.getFitType() == WBImageRes.FitType.TITLE) {
                    Bitmap bmp = ires.getLocalImageBitmap();
                    BitmapDrawable bd = new BitmapDrawable(getContext()
                            .getResources(), bmp);
                    bd.setTileModeXY(Shader.TileMode.REPEAT,
                            Shader.TileMode.REPEAT);
                    bd.setDither(true);
                    bd.setBounds(0, 0, 1280, 1280);
                    this.setViewBitmapBackground(bd);
                } else {
                    Bitmap bmp = ires.getLocalImageBitmap();
                    BitmapDrawable bd = new BitmapDrawable(getContext()
                            .getResources(), bmp);
                    bd.setBounds(0, 0, 1280, 1280);
                    this.setViewBitmapBackground(bd);
                }

            }
        }
    }

    @SuppressWarnings("deprecation")
    private void setMyViewBackground(Drawable d) {
        // setBackgroundDrawable serves older platforms and setBackground newer ones; both target
        // ly_collage.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            ly_collage.setBackgroundDrawable(d);
        else
            setMyViewBackground(ly_collage, d);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setMyViewBackground(View v, Drawable d) {
        v.setBackground(d);
    }

    /**
     * A null style clears cells and shape bitmaps. A style with the current name is ignored, so
     * positions, images and filters stay. Otherwise the old cells go and one new cell is made per
     * posRect entry; getShapes must hold at least as many items as getPosRect.
     */
    public void setCollageStyle(FrameCollageRes coRes) {
        if (coRes == null) {
            mCurrentFrameCollageRes = coRes;
            clearCollageStyleRes();
        } else {
            if (mCurrentFrameCollageRes == null || coRes.getName().compareTo(mCurrentFrameCollageRes.getName()) != 0) {
                clearCollageStyleRes();
                mCurrentFrameCollageRes = coRes;
                int count = coRes.getPosRect().size();
                List<Rect> posRects = coRes.getPosRect();
                List<FrameCollageItemRes> shapeResList = coRes.getShapes();
                int i = 0;
                // clearCollageStyleRes has just emptied mCollageViewList, so this branch runs on
                // every style change and builds fresh cells.
                if (mCollageViewList.size() == 0) {
                    for (i = 0; i < count; i++) {
                        SuperImageView view = new SuperImageView(getContext(), null);
                        ly_collage.addView(view);
                        view.setTag("photo" + i);
                        view.setViewTouchedListener(this);
                        view.setImageScrollable(true);
                        mCollageViewList.add(view);
                    }
                }
                for (i = 0; i < count; i++) {
                    FrameCollageItemRes imgRes = shapeResList.get(i);
                    Rect rc = posRects.get(i);
                    Bitmap shape = imgRes.getLocalImageBitmap();
                    if (shape != null)
                        mResBitmaps.add(shape);
                    Bitmap bmp = null;
                    if (mSrcBitmaps.size() > i) {
                        // Cells get the unfiltered source copy, or null when there are fewer
                        // photos than rectangles; a filter applied earlier is not shown until
                        // setFilter runs again.
                        bmp = mSrcBitmaps.get(i);
                    }
                    SuperImageView view = mCollageViewList.get(i);
                    // The template Rect's right and bottom are passed as the cell's width and
                    // height.
                    withOneSuperImageView(view, rc.left, rc.top, rc.right, rc.bottom, bmp, shape, imgRes.isShapeOuter());
                }
            }
        }
    }

    /**
     * The name "ori" clears the frame layer and leaves the background as it was. Any other border
     * sets the frame layer size. It then replaces the background with a tiled image, looked up by
     * name through ImageManager, or with the border's gradient drawable.
     */
    public void setBorderStyle(FrameBorderRes frameBorderRes) {
        if (frameBorderRes.getName().compareTo("ori") == 0) {
            framesViewProcess.width = mViewWidth;
            framesViewProcess.changeRes(null);
        } else {
            framesViewProcess.width = mViewWidth;
            framesViewProcess.height = mViewHeight;
            framesViewProcess.changeRes(frameBorderRes);
            if (frameBorderRes.getBackgroundType() == FrameBorderRes.BackgroundType.BGIMAGE) {
                //带底图
                ImageManager manager = new ImageManager(getContext(), -1);
                WBImageRes imgRes = (WBImageRes) manager.getRes(frameBorderRes.getBgImageResName());
                imgRes.setContext(getContext());
                Bitmap bmp = imgRes.getLocalImageBitmap();
                BitmapDrawable bd = new BitmapDrawable(getContext()
                        .getResources(), bmp);
                bd.setTileModeXY(Shader.TileMode.REPEAT,
                        Shader.TileMode.REPEAT);
                bd.setDither(true);
                bd.setBounds(0, 0, 1280, 1280);
                this.setViewBitmapBackground(bd);
            } else {
                this.setViewGradientBackground(frameBorderRes.getGradientDrawable());
            }
        }
    }

    /**
     * The export is always 960 by 960 ARGB_8888 whatever the view size, and the caller owns it.
     * Layers go bottom to top: color, background drawable, each cell clipped by its shape, border
     * bitmap, then the sticker bitmap, which is recycled once drawn.
     */
    public Bitmap getResultBitmap() {
        Bitmap bmp = Bitmap.createBitmap(960, 960, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(mBackgroundColor);
        if (mBackgroundDrawable != null) {
            Rect rcB = new Rect();
            rcB.left = 0;
            rcB.right = 960;
            rcB.top = 0;
            rcB.bottom = 960;
            mBackgroundDrawable.setBounds(rcB);
            mBackgroundDrawable.draw(c);
        }

        for (int i = 0; i < mCollageViewList.size(); i++) {
            SuperImageView v = mCollageViewList.get(i);
            FrameLayout.LayoutParams lf1 = (FrameLayout.LayoutParams) v.getLayoutParams();
            int w = lf1.width;
            int h = lf1.height;
            int x = lf1.leftMargin;
            int y = lf1.topMargin;
            // Cell layout params map back to the 960 space: in a 720 by 960 view rateW is 960/720
            // = 1.333 and rateH is 1, so a cell with leftMargin 180 and width 360 covers x 240 to
            // 720.
            float rateW = (float) axisW / mViewWidth;
            float rateH = (float) axisH / mViewHeight;
            Rect rc = new Rect();
            rc.left = (int) (x * rateW);
            rc.top = (int) (y * rateH);
            rc.right = (int) ((x + w) * rateW);
            rc.bottom = (int) ((y + h) * rateH);
            v.drawForShapeImage(c, rc);
        }

        Bitmap frmBmp = null;
        if (framesViewProcess != null) {
            frmBmp = framesViewProcess.getBitmap();
            if (frmBmp != null) {
                Paint paint = new Paint();
                // A null source rect stretches the whole border bitmap over the export, whatever
                // size the border was built at.
                c.drawBitmap(frmBmp, null, new Rect(0, 0, 960, 960), paint);
            }
        }
        Bitmap stickers = surface_sticker.getResultBitmap();
        // The sticker layer is scaled from its own size to the full export, like the border.
        Rect srcRect = new Rect(0, 0, stickers.getWidth(), stickers.getHeight());
        Rect dstRect = new Rect(0, 0, 960, 960);
        c.drawBitmap(stickers, srcRect, dstRect, null);
        if (stickers != null && !stickers.isRecycled()) {
            stickers.recycle();
        }

        // Drawing the background into the export reset its bounds, so it is bounded to the view
        // again and reattached to ly_collage.
        if (mBackgroundDrawable != null) {
            mBackgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
            setMyViewBackground(mBackgroundDrawable);

        }
        return bmp;

    }

    /**
     * Divides by the rates to turn template coordinates into view pixels, the inverse of the
     * mapping in getResultBitmap. In a 720 by 960 view rateH is 1, so y 240 and height 480 give
     * topMargin 240 and a cell 481 high; the +1 offsets the truncating cast.
     */
    private void withOneSuperImageView(SuperImageView view, int x, int y, int width, int height, Bitmap image, Bitmap Shape, boolean isShapeOuter) {
        float rateW = (float) axisW / mViewWidth;
        float rateH = (float) axisH / mViewHeight;
        int w1 = (int) (width / rateW) + 1;
        int h1 = (int) (height / rateH) + 1;
        FrameLayout.LayoutParams lf1 = new FrameLayout.LayoutParams(w1, h1);
        int top = (int) (y / rateH);
        int left = (int) (x / rateW);
        lf1.topMargin = top;
        lf1.leftMargin = left;
        lf1.gravity = Gravity.TOP;
        view.setLayoutParams(lf1);
        view.setImageBitmap(image);
        view.setShapeImage(Shape, isShapeOuter);
    }

    /**
     * Recycles the background bitmap, the shape bitmaps, the source copies and their filtered
     * copies, then drops the border. The view cannot be used again afterwards.
     */
    public void dispose() {
        if (mBackgroundDrawable != null) {
            recycleDrawable(mBackgroundDrawable);
        }
        clearCollageStyleRes();
        clearSrcBitmap();
        // Filtered bitmaps are recycled only here; clearSrcBitmap and clearCollageStyleRes leave
        // them alone.
        for (Bitmap bmp : mSrc2FilterMap.values()) {
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }
        mSrc2FilterMap.clear();
        framesViewProcess.changeRes(null);
    }

    /**
     * Only a BitmapDrawable holds a bitmap to recycle; gradients and other drawables are just
     * dropped.
     */
    private void recycleDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }
    }

    /**
     * Cells let go of their bitmaps before the shapes are recycled, so no cell draws a recycled
     * bitmap. The cells are then removed, so the next style builds new ones; source copies are
     * kept.
     */
    private void clearCollageStyleRes() {
        int i;
        for (i = 0; i < mCollageViewList.size(); i++) {
            mCollageViewList.get(i).setShapeImage(null, false);
            mCollageViewList.get(i).setImageBitmap(null);
        }
        for (i = 0; i < mResBitmaps.size(); i++) {
            Bitmap bmp = mResBitmaps.get(i);
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }
        mResBitmaps.clear();
        mCollageViewList.clear();
        ly_collage.removeAllViews();
    }

    /**
     * Unsets cell images before recycling the source copies, so no cell keeps drawing a recycled
     * bitmap.
     */
    private void clearSrcBitmap() {
        int i;
        for (i = 0; i < mCollageViewList.size(); i++) {
            mCollageViewList.get(i).setImageBitmap(null);
        }
        for (i = 0; i < mSrcBitmaps.size(); i++) {
            Bitmap bmp = mSrcBitmaps.get(i);
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }

        mSrcBitmaps.clear();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View itemView = ly_collage.getFocusedChild();
        if (itemView == null) {
            unSelectAllPhotos();
            return false;
        }
        return false;
    }

    /**
     * Only tagged SuperImageView children are changed, which matches the cells setCollageStyle
     * adds; each gets the green touching color back and leaves the touching state.
     */
    public void unSelectAllPhotos() {
        for (int i = 0; i < ly_collage.getChildCount(); i++) {
            View view = ly_collage.getChildAt(i);
            if (view.getTag() != null && view instanceof SuperImageView) {
                SuperImageView superImageView = (SuperImageView) view;
                superImageView.setTouchingColor(Color.rgb(0, 200, 0));
                superImageView.setTouchingState(false);
            }
        }
    }

    @Override
    public void onTouching(boolean isTouching, SuperImageView superImageview) {
        for (int i = 0; i < ly_collage.getChildCount(); i++) {
            View view = ly_collage.getChildAt(i);
            if (view.getTag() != null && view instanceof SuperImageView) {
                SuperImageView superImageView = (SuperImageView) view;
                if (superImageView != superImageview) {
                    superImageView.setTouchingState(false);
                } else {
                    mSelectPhotoView = superImageview;
                    mSelectIndex = Integer.parseInt(((String) mSelectPhotoView.getTag()).substring(5));
                }
            }
        }
    }

    /**
     * Lays cells out from the style's LibCollageInfo list rather than from posRects. It needs a
     * current style and at least one cell per info entry; innerWidth -1 keeps each entry's current
     * inner frame width.
     */
    public void Changelayout(int height, int width, float scale1, int innerWidth, int outerWidth) {
        // Layout is scaled against a 3060-unit reference width. For a 720x960 view, rateHw is
        // 1.333 and heightProjection is 4080, so scaleW and scaleH are both 720/3060 =
        // 0.235. Those two always come out equal.
        float rateHw = (float) height / width;
        float heightProjection = 3060f * rateHw;
        float scaleW = width / 3060f;
        float scaleH = height / heightProjection;
        float mScale = (float) height / width;
        float scale = 1.0f;
        for (int i = 0; i < mCurrentFrameCollageRes.getCollageInfo().size(); i++) {
            if (mCurrentFrameCollageRes.getCollageInfo().size() >= 1) {
                LibCollageInfo ci = (LibCollageInfo) mCurrentFrameCollageRes.getCollageInfo().get(i);
                if (innerWidth != -1) {
                    ci.setInnerFrameWidth(innerWidth);
                    minnerWidth = innerWidth;
                }

                // GetRect and getPath take the height-to-width ratio. Each edge is scaled and
                // rounded half up: r1.left 1530 with scaleW 0.2353 gives 360.5, cast to 360.
                Rect r1 = ci.GetRect(mScale);
                ci.getPath(scaleW, scaleH, r1.left, r1.top, mScale);
                int left = (int) (r1.left * scaleW * scale + 0.5f);
                int top = (int) (r1.top * scaleH * scale + 0.5f);
                int right = (int) (r1.right * scaleW * scale + 0.5f);
                int bottom = (int) (r1.bottom * scaleH * scale + 0.5f);
                LayoutParams lp = new LayoutParams(right - left, bottom - top);
                lp.setMargins(left, top, 0, 0);
                lp.gravity = Gravity.LEFT;
                mCollageViewList.get(i).setLayoutParams(lp);
            }
        }
    }

    /**
     * Uses the view's current size, so it gives useful results only after layout; proportion is
     * passed on as scale1.
     */
    public void Changelayout(int proportion, int innerWidth, int outerWidth) {
        Changelayout(this.getHeight(), this.getWidth(), proportion, innerWidth, outerWidth);
    }

    @Override
    public void stickerSelected(Sticker selectedItem) {
        this.mCurrentFace = selectedItem;
        if (this.stickerStateCallSpreaders != null) {
            for (StickerStateCallback call : this.stickerStateCallSpreaders) {
                call.stickerSelected(selectedItem);
            }

        }
    }

    @Override
    public void editButtonClicked() {
        if (this.mCurrentFace != null) {
            this.surface_sticker.removeCurSelectedSticker();
            Bitmap bt = this.mCurrentFace.getBitmap();

            // Compares by reference, since addSticker stored the same Bitmap object that the
            // sticker holds.
            for (int i = 0; i < stickerBitmapList.size(); i++) {
                if (bt == stickerBitmapList.get(i)) {
                    stickerBitmapList.remove(bt);
                    bt.recycle();
                    bt = null;
                }
            }
            this.mCurrentFace = null;
        }

        if (this.stickerStateCallSpreaders != null) {
            for (StickerStateCallback call : this.stickerStateCallSpreaders) {
                call.editButtonClicked();
            }

        }
    }

    @Override
    public void noStickerSelected() {
        this.mCurrentFace = null;
        if (this.stickerStateCallSpreaders != null) {
            for (StickerStateCallback call : this.stickerStateCallSpreaders) {
                call.noStickerSelected();
            }

        }
    }

    @Override
    public void onDoubleClicked() {
        if (this.stickerStateCallSpreaders != null) {
            for (StickerStateCallback call : this.stickerStateCallSpreaders) {
                call.onDoubleClicked();
            }

        }
    }

    @Override
    public void onImageDown(Sticker downItem) {
        this.mCurrentFace = downItem;
    }

    /**
     * Adds without checking for duplicates, so a callback added twice gets every event twice.
     */
    public void addStickerStateCallSpreader(StickerStateCallback stickerStateCallback) {
        if (this.stickerStateCallSpreaders != null) {
            this.stickerStateCallSpreaders.add(stickerStateCallback);
        }

    }

    public void clearStickerStateCallSpreader() {
        if (this.stickerStateCallSpreaders != null) {
            this.stickerStateCallSpreaders.clear();
        }

    }

    public StickerCanvasView getSurface_sticker() {
        return surface_sticker;
    }

    /**
     * Replaces only the reference; this method neither starts the new canvas nor sets this view as
     * its callback, which the constructor does for the inflated one.
     */
    public void setSfcView_faces(StickerCanvasView sfcView_faces) {
        this.surface_sticker = sfcView_faces;
    }

    /**
     * Scales the sticker to a third of this view's width and moves it a third of the way in on
     * both axes; a sticker 300 wide in a 720-wide view gets scale 720 / 3 / 300 = 0.8. The bitmap
     * is kept so editButtonClicked can recycle it; the new sticker starts unselected.
     */
    public void addSticker(Bitmap stickerBmp) {
        Sticker sticker = new Sticker(mViewWidth);
        sticker.setBitmap(stickerBmp);
        float scale = this.getWidth() / 3.0F / sticker.getWidth();
        Matrix rotateTrans = new Matrix();
        Matrix panTrans = new Matrix();
        Matrix scaleTrans = new Matrix();
        scaleTrans.postScale(scale, scale);
        panTrans.postTranslate(this.getWidth() / 3.0F, this.getHeight() / 3.0F);
        this.stickerBitmapList.add(stickerBmp);
        this.surface_sticker.addSticker(sticker, rotateTrans, panTrans, scaleTrans);
        this.surface_sticker.cancelSelected();
        this.surface_sticker.invalidate();
    }

    /**
     * Filters every source copy and shows the result in cell i, so filters never stack. The old
     * filtered bitmap for that source is recycled, leaving one per source in the map. Null only
     * clears currentFilterRes and leaves cells as they are. Expects at least as many cells as
     * source copies.
     */
    public void setFilter(GPUFilterRes gpuFilterRes) {
        currentFilterRes = gpuFilterRes;
        if (currentFilterRes != null) {
            for (int i = 0; i < mSrcBitmaps.size(); i++) {
                Bitmap filteredBmp = GPUFilter.filterForType(getContext(), mSrcBitmaps.get(i), currentFilterRes.getFilterType());
                SuperImageView view = mCollageViewList.get(i);
                // The cell lets go of its old image first, because that bitmap may be recycled
                // just below.
                view.setImageBitmap(null);
                Bitmap bmp = mSrcBitmaps.get(i);
                if (mSrc2FilterMap.get(bmp) != null && !mSrc2FilterMap.get(bmp).isRecycled()) {
                    mSrc2FilterMap.get(bmp).recycle();
                }
                mSrc2FilterMap.remove(bmp);
                mSrc2FilterMap.put(bmp, filteredBmp);
                view.setImageBitmap(mSrc2FilterMap.get(bmp));
            }
        }
    }

    /**
     * Maps each source copy to its current filtered bitmap; dispose recycles the values and
     * empties it.
     */
    private HashMap<Bitmap, Bitmap> mSrc2FilterMap = new HashMap<Bitmap, Bitmap>();
    /**
     * Number of mask views the constructor creates.
     */
    private int m_vwCount = 9;

    LibMaskImageViewTouch[] m_vws;

    LibMaskImageViewTouch m_vSel;

    /**
     * Each mask view starts invisible and fits its image to the view.
     */
    private LibMaskImageViewTouch createMaskView() {
        LibMaskImageViewTouch msk = new LibMaskImageViewTouch(getContext());
        msk.setFitToScreen(true);
        msk.setVisibility(INVISIBLE);
        return msk;
    }

    /**
     * Returns the source copy at the index of the given mask view, or null when the view is not
     * one of the first mSrcBitmaps.size() masks.
     */
    private Bitmap getViewBitmap(View vw) {
        Bitmap bitmap = null;
        if (m_vws == null || mSrcBitmaps == null) {
            return bitmap;
        }
        for (int i = 0; i < mSrcBitmaps.size(); i++) {
            if (vw == m_vws[i]) {
                return mSrcBitmaps.get(i);
            }
        }
        return bitmap;
    }

    private int mHueValue = 0;

    /**
     * Stores the index and bitmap, then filters every cell, not only the one at index.
     */
    public void setFilter(GPUFilterRes gpuFilterRes, int index, Bitmap bitmap) {
        mindex = index;
        mResourceBmp = bitmap;
        setFilter(gpuFilterRes);

    }

    private int mindex;
    private Bitmap mResourceBmp;

    public StickerCanvasView getStickerCanvasView() {
        return surface_sticker;
    }

    /**
     * Reports a click with the index it was built with and the clicked view's margins and size
     * from its FrameLayout params; without params or a listener the click is dropped.
     */
    class OnViewItemListener implements View.OnClickListener {
        int index;

        public OnViewItemListener(int position) {
            mindex = position;
            index = position;
        }

        @Override
        public void onClick(View v) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
            if (lp != null) {
                if (listener != null) {
                    int height = lp.height;
                    int width = lp.width;
                    int marginLeft = lp.leftMargin;
                    int marginTop = lp.topMargin;
                    listener.onCollageViewItemClick(v, index, marginLeft, marginTop, width, height);
                }
            }
        }

    }

    /**
     * Receives the clicked view's index, its left and top margins and its width and height, all in
     * view pixels.
     */
    public interface OnViewItemClickListener {
        void onCollageViewItemClick(View v, int index, int marginLeft, int marginTop, int width, int height);
    }

    /**
     * May be null, in which case clicks on mask views are ignored.
     */
    public OnViewItemClickListener listener;
}
