/*
 * Builds and shares a free-form collage from the photo Uri strings in the "uris" extra. onCreate
 * sizes the square FreeView and starts an asynchronous crop. Its callbacks on this activity show a
 * progress dialog, then either give FreeView the bitmaps and a grid layout from makeLayout or
 * close the screen on failure. share renders the same drawing into a 960 x 960 bitmap, saves it
 * and frees it when saving reports back.
 */
package com.miribex.stylephotocollage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.miribex.lib.bitmap.AsyncBitmapsCrop;
import com.miribex.stylephotocollage.manager.resource.collage.ComposeLayoutInfo_Free;
import com.miribex.stylephotocollage.manager.resource.collage.FrameLayoutInfo_Free;
import com.miribex.stylephotocollage.widget.collage.TemplateTopBar;
import com.redniz.snapcamphoto.R;

import java.util.ArrayList;
import java.util.List;

import org.aurona.lib.bitmap.output.save.SaveDIR;
import org.aurona.lib.bitmap.output.save.SaveDoneListener;
import org.aurona.lib.bitmap.output.save.SaveToSD;
import org.aurona.lib.sysutillib.ScreenInfoUtil;

/**
 * The free collage editor: the "uris" photos (a string array list) are cropped and placed by the
 * ComposeLayoutInfo_Free items of a FrameLayoutInfo_Free made for their count, in a 960 x 960
 * space: position (the photo's centre when isCenterAlignMode, else its top left corner), scale
 * (the photo's longer side as a part of the space's side) and rotateRadians (the turn). Top bar
 * back leaves; share renders the collage, saves it as a JPEG and opens ShareActivity with its Uri.
 */
public class FreeCollageActivity extends FullSizeScreenActivity implements AsyncBitmapsCrop.OnBitmapCropListener {
    private static final int SIZE = 960;
    private FreeView mFreeView;
    private Bitmap mShareBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_collage);
        TemplateTopBar topBar = (TemplateTopBar) findViewById(R.id.free_top_bar);
        topBar.setOnTemplateTopBarListener(new TemplateTopBar.OnTemplateTopBarListener() {
            @Override
            public void onTopItemClick(TemplateTopBar.TemplateTopBarType itemId) {
                if (itemId == TemplateTopBar.TemplateTopBarType.TOP_BACK)
                    finish();
                else if (itemId == TemplateTopBar.TemplateTopBarType.TOP_SHARE)
                    share();
            }
        });
        // The view side is min(screen width, screen height less 50 dp); e.g. 1080 x 1920 at
        // density 3 gives min(1080, 1770) = 1080.
        int side = Math.min(ScreenInfoUtil.screenWidth(this),
                ScreenInfoUtil.screenHeight(this) - ScreenInfoUtil.dip2px(this, 50));
        mFreeView = (FreeView) findViewById(R.id.free_view);
        mFreeView.getLayoutParams().width = side;
        mFreeView.getLayoutParams().height = side;

        List<Uri> uris = new ArrayList<>();
        List<String> strings = getIntent().getStringArrayListExtra("uris");
        if (strings != null) {
            for (String s : strings)
                uris.add(Uri.parse(s));
        }
        // Up to four photos are cropped with the size value 720, more with 480; the results arrive
        // in the onBitmapCrop callbacks below.
        AsyncBitmapsCrop.AsyncBitmapCropExecute(this, uris, uris.size() <= 4 ? 720 : 480, this);
    }

    /**
     * The layout for count photos: a grid of ceil(sqrt(count)) columns, each photo centred in its
     * cell, turned alternately left and right, and small enough that the turned photo stays inside
     * its cell and so inside the picture.
     */
    private static FrameLayoutInfo_Free makeLayout(int count) {
        FrameLayoutInfo_Free layout = new FrameLayoutInfo_Free();
        int cols = (int) Math.ceil(Math.sqrt(count));
        int rows = (count + cols - 1) / cols;
        for (int i = 0; i < count; i++) {
            ComposeLayoutInfo_Free info = new ComposeLayoutInfo_Free();
            int row = i / cols;
            // For 3 photos cols = 2 and rows = 2. A short last row is centred by shifting it half
            // a cell per missing one, so the third photo (row 1, inRow 1) gets x = 960 * (0 + 0.5
            // + 0.5) / 2 = 480 and y = 960 * 1.5 / 2 = 720.
            int inRow = row == rows - 1 ? count - row * cols : cols;
            info.position = new Point((int) (SIZE * (i % cols + 0.5f + (cols - inRow) / 2f) / cols),
                    (int) (SIZE * (row + 0.5f) / rows));
            // The larger grid dimension sets the size: with 2 x 2 the longer side of each photo is
            // 0.9 / 2 = 0.45 of 960, i.e. 432 px in a 480 px cell.
            info.scale = 0.9f / Math.max(cols, rows);
            info.rotateRadians = (i % 2 == 0 ? -1 : 1) * 0.1f;
            info.isCenterAlignMode = true;
            layout.addLayoutInfo(info);
        }
        return layout;
    }

    @Override
    public void onBitmapCropStart() {
        showProcessDialog();
    }

    @Override
    public void onBitmapCropSuccess(List<Bitmap> bitmaps) {
        dismissProcessDialog();
        // makeLayout makes one item per bitmap in list order, which matches the index pairing in
        // drawCollage.
        mFreeView.setPhotos(bitmaps, makeLayout(bitmaps.size()));
    }

    @Override
    public void onBitmapCropFail() {
        dismissProcessDialog();
        finish();
    }

    private void share() {
        showProcessDialog();
        // The shared picture is rendered at scale 1, so its pixels match the 960-unit layout
        // space; the field keeps the bitmap until a save callback frees it.
        mShareBitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        mFreeView.drawCollage(new Canvas(mShareBitmap), 1);
        SaveToSD.saveImage(this, mShareBitmap, SaveDIR.PICTURESAPPDIR, SysConfig.SaveDir, Bitmap.CompressFormat.JPEG,
                new SaveDoneListener() {
                    @Override
                    public void onSavingException(Exception ex) {
                        recycleShareBitmap();
                    }

                    @Override
                    public void onSaveDone(String filePath, Uri uri) {
                        if (uri != null) {
                            Intent intent = new Intent(FreeCollageActivity.this, ShareActivity.class);
                            intent.putExtra("uri", uri.toString());
                            startActivity(intent);
                        }
                        recycleShareBitmap();
                    }
                });
    }

    private void recycleShareBitmap() {
        if (mShareBitmap != null && !mShareBitmap.isRecycled())
            mShareBitmap.recycle();
        mShareBitmap = null;
        // Also closes the progress dialog opened by share, so every save outcome ends it.
        dismissProcessDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Swapping in an empty list recycles the photos FreeView holds; the null layout makes any
        // later draw paint only white.
        mFreeView.setPhotos(new ArrayList<Bitmap>(), null);
    }

    /** Draws the photos on white, each by its ComposeLayoutInfo_Free. */
    public static class FreeView extends View {
        private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        private List<Bitmap> mPhotos = new ArrayList<>();
        private FrameLayoutInfo_Free mLayout;

        public FreeView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /** Takes the photos (recycling any earlier ones) and their layout. */
        void setPhotos(List<Bitmap> photos, FrameLayoutInfo_Free layout) {
            for (Bitmap bmp : mPhotos)
                bmp.recycle();
            // The list is copied, so later changes to the caller's list do not reach the view; the
            // bitmaps recycled above must not be used afterwards.
            mPhotos = new ArrayList<>(photos);
            mLayout = layout;
            invalidate();
        }

        /** Draws the collage at scale times the 960 x 960 space. */
        void drawCollage(Canvas canvas, float scale) {
            canvas.drawColor(Color.WHITE);
            for (int i = 0; mLayout != null && i < mPhotos.size(); i++) {
                Bitmap bmp = mPhotos.get(i);
                ComposeLayoutInfo_Free info = mLayout.layoutInfos.get(i);
                // Scale from bitmap pixels to canvas pixels: a 720 x 540 photo with info.scale
                // 0.45 gets s = 960 * 0.45 / 720 = 0.6 at scale 1, so it is drawn 432 x 324.
                float s = SIZE * info.scale / Math.max(bmp.getWidth(), bmp.getHeight()) * scale;
                float w = bmp.getWidth() * s;
                float h = bmp.getHeight() * s;
                // isCenterAlignMode is a Boolean; null counts as top-left mode, where the centre
                // is found by adding half the drawn size.
                boolean centre = info.isCenterAlignMode != null && info.isCenterAlignMode;
                float cx = info.position.x * scale + (centre ? 0 : w / 2);
                float cy = info.position.y * scale + (centre ? 0 : h / 2);
                canvas.save();
                // Rotating about the centre first, then translating to the top left and scaling,
                // places the scaled bitmap centred on (cx, cy) and turned about that point; save
                // and restore keep each photo's transform from reaching the next.
                canvas.rotate((float) Math.toDegrees(info.rotateRadians), cx, cy);
                canvas.translate(cx - w / 2, cy - h / 2);
                canvas.scale(s, s);
                canvas.drawBitmap(bmp, 0, 0, mPaint);
                canvas.restore();
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The view's width over 960 maps the layout space onto the view, e.g. 0.75 on a
            // 720-pixel view.
            drawCollage(canvas, (float) getWidth() / SIZE);
        }
    }
}
