/*
 * Shows two paged icon grids of ITEM_COUNT items per page: border (background) resources and
 * collage frame resources. Tapping a collage stores it in the application and opens the
 * multi-photo selector with its photo count. Tapping a border rebuilds both grids around it and
 * saves its page and position in the application. setAdapter reads those back, so the same border
 * is restored the next time the grids are built. The grids are built in onCreate and again in each
 * onResume, and onStop releases them, so they exist only while the screen is visible.
 */
package com.miribex.frame.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miribex.frame.fragment.FrameSelectGridFragment;
import com.miribex.frame.manager.FrameBorderManager;
import com.miribex.frame.manager.FrameCollageResManager;
import com.miribex.frame.resource.FrameBorderRes;
import com.miribex.frame.resource.FrameCollageRes;
import com.miribex.frame.resource.adapter.FrameSelectPagerAdapter;
import com.miribex.stylephotocollage.Application.StylePhotoCollageApplication;
import com.redniz.snapcamphoto.R;

import org.aurona.lib.activity.FragmentActivityTemplate;
import org.aurona.lib.resource.WBImageRes;
import org.aurona.lib.sysutillib.ScreenInfoUtil;
import org.aurona.viewpagerindicator.PageIndicator;

public class FrameSelectActivity extends FragmentActivityTemplate implements View.OnClickListener {
    /**
     * Overwritten in every onResume with the screen height in pixels; 720 is used only until then.
     */
    private static int contentHeight = 720;
    private static final int mRatio = 1;
    private ImageView back;
    FrameSelectPagerAdapter mBackgroundAdapter;
    private int mBorderPageCount;
    private int mCollagePageCount;
    FrameSelectPagerAdapter mFrameAdapter;
    private View ly_background;
    private View ly_frame;
    private PageIndicator mIndicator_background;
    private PageIndicator mIndicator_frame;
    private ViewPager mPager_background;
    private ViewPager mPager_frame;
    /**
     * Used both to count pages and to turn a saved page and position into one flat index.
     */
    private final int ITEM_COUNT = 12;
    private int selFrameBackgroundColor = -1;

    /**
     * Dispatches on the runtime type of the tapped icon; a null icon, or any other type, does
     * nothing.
     */
    public class OnFrameItemClick implements FrameSelectGridFragment.OnFrameIconItemClickListener {
        @Override
        public void onFrameIconItemClick(WBImageRes iconRes, int page, int pos) {
            Bundle bundle = new Bundle();
            if (iconRes != null) {
                Intent it;
                StylePhotoCollageApplication application;
                if (iconRes instanceof FrameCollageRes) {
                    FrameCollageRes res = (FrameCollageRes) iconRes;
                    // The collage itself is handed over through a static setter; only its photo
                    // count goes into the bundle.
                    StylePhotoCollageApplication.setCollageResTemp(res);
                    it = new Intent(FrameSelectActivity.this, FrameMultiPhotoSelectorActivity.class);
                    bundle.putInt("pager", res.getPager());
                    it.putExtra("frame_res", bundle);
                    FrameSelectActivity.this.startActivity(it);
                } else if (iconRes instanceof FrameBorderRes) {
                    FrameBorderRes res = (FrameBorderRes) iconRes;
                    // The old adapters are released before updateAdapter builds new ones.
                    FrameSelectActivity.this.clearAllAdapter();
                    res.getName().compareTo("ori");
                    application = (StylePhotoCollageApplication) FrameSelectActivity.this.getApplication();
                    // These saved values are what setAdapter later reads to pick the selected
                    // border and page.
                    application.setFgResItem2Save(pos);
                    application.setPager2Save(page);
                    FrameSelectActivity.this.updateAdapter(res, page);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_select);
        initView();
    }

    private void initView() {
        this.back = (ImageView) findViewById(org.aurona.lib.label.R.id.btBack);
        this.back.setOnClickListener(this);
        this.mPager_frame = (ViewPager) findViewById(R.id.pager_frame);
        this.mIndicator_frame = (PageIndicator) findViewById(R.id.indicator_frame);
        this.mPager_background = (ViewPager) findViewById(R.id.pager_background);
        this.mIndicator_background = (PageIndicator) findViewById(R.id.indicator_background);
        this.ly_background = findViewById(R.id.ly_background);
        this.ly_frame = findViewById(R.id.ly_frame);
        setAdapter(1);
    }

    private void setAdapter(int ratio) {
        // Clearing first lets repeat calls, from initView and then onResume, replace the adapters
        // rather than keep stale ones.
        clearAllAdapter();
        FrameBorderManager fbm = new FrameBorderManager(this, FrameBorderRes.BorderType.IMAGE);
        FrameCollageResManager fcrm = new FrameCollageResManager(this, -1);
        // page counts, rounded up to whole pages of ITEM_COUNT items
        this.mBorderPageCount = ((fbm.getCount() + ITEM_COUNT) - 1) / ITEM_COUNT;
        // For example, 24 items give (24+11)/12 = 2 pages, 25 give 3, and none give 0.
        this.mCollagePageCount = ((fcrm.getCount() + ITEM_COUNT) - 1) / ITEM_COUNT;
        StylePhotoCollageApplication application = (StylePhotoCollageApplication) getApplication();
        int formerUserSelect = application.getFgResItemFromSaved();
        int formerUserSelectPage = application.getPagerFromSaved();
        // The saved page and position become a flat index of ITEM_COUNT items per page, e.g. page
        // 2, position 5 gives 12*2+5 = 29.
        FrameBorderRes res = (FrameBorderRes) fbm.getRes((ITEM_COUNT * formerUserSelectPage) + formerUserSelect);
        // updateAdapter calls res.getName(), so the saved page and position must point at an
        // existing border resource.
        updateAdapter(res, formerUserSelectPage);
    }

    private void updateAdapter(FrameBorderRes res, int page) {
        // The background grid gets type 1 and only the selected border's name, while the frame
        // grid gets type 0 and the border object itself.
        this.mBackgroundAdapter = new FrameSelectPagerAdapter(getSupportFragmentManager(), 1, mRatio, res.getName());
        this.mBackgroundAdapter.setOnFrameIconItemClickListener(new OnFrameItemClick());
        this.mBackgroundAdapter.setmPageCount(this.mBorderPageCount);
        this.mPager_background.setAdapter(this.mBackgroundAdapter);
        this.mIndicator_background.setViewPager(this.mPager_background);
        // Only the background pager jumps to the saved page; the frame pager starts on its first
        // page.
        this.mIndicator_background.setCurrentItem(page);
        this.mFrameAdapter = new FrameSelectPagerAdapter(getSupportFragmentManager(), 0, mRatio, res);
        this.mFrameAdapter.setOnFrameIconItemClickListener(new OnFrameItemClick());
        this.mFrameAdapter.setmPageCount(this.mCollagePageCount);
        this.mPager_frame.setAdapter(this.mFrameAdapter);
        this.mIndicator_frame.setViewPager(this.mPager_frame);
    }

    /**
     * Each adapter's listener is detached, its contents cleared and its field nulled, and an
     * adapter already null is skipped.
     */
    private void clearAllAdapter() {
        if (this.mFrameAdapter != null) {
            this.mFrameAdapter.setOnFrameIconItemClickListener(null);
            this.mFrameAdapter.clearAll();
            this.mFrameAdapter = null;
        }
        if (this.mBackgroundAdapter != null) {
            this.mBackgroundAdapter.setOnFrameIconItemClickListener(null);
            this.mBackgroundAdapter.clearAll();
            this.mBackgroundAdapter = null;
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The height is in pixels, converted from the screen height in dp.
        contentHeight = ScreenInfoUtil.dip2px(this, ScreenInfoUtil.screenHeightDp(this));
        int mItemHeight = ScreenInfoUtil.dip2px(this, ScreenInfoUtil.screenWidthDp(this) - 30);
        int contentWidth = ScreenInfoUtil.screenWidth(this);
        int mNumColumns = 3;
        // Three columns unless the height is less than 1.25 times the width. For example, width
        // 1080 and height 1200 give 4800 < 5400, so two columns.
        if (contentHeight * 4 < contentWidth * 5) {
            mNumColumns = 2;
        }
        // This is a rounded sixth of the item height; for example, 603 px gives 100.5 + 0.5 = 101.
        int mItemHeight2 = (int) ((mItemHeight / 6.0f) + 0.5f);
        // top margin that centres the grid rows in half of the screen height
        mItemHeight = ((contentHeight / 2) - (((mNumColumns * mItemHeight2) + ((mNumColumns - 1) * ScreenInfoUtil.dip2px(this, 30.0f))) + 0)) / 2;
        // The column count also serves as the row count above. For example, height 1920, 3 rows of
        // 160 px and 90 px gaps give (960 - 660) / 2 = 150. The margin goes negative when the rows
        // are taller than half the screen.
        LinearLayout.LayoutParams lp_frame = (LinearLayout.LayoutParams) this.ly_frame.getLayoutParams();
        lp_frame.topMargin = mItemHeight;
        this.ly_frame.setLayoutParams(lp_frame);
        LinearLayout.LayoutParams lp_background = (LinearLayout.LayoutParams) this.ly_background.getLayoutParams();
        lp_background.topMargin = mItemHeight;
        this.ly_background.setLayoutParams(lp_background);
        // This pairs with clearAllAdapter in onStop, so returning to the screen rebuilds the grids
        // with the saved border.
        setAdapter(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If onStop already ran, both fields are null here and these checks skip.
        if (this.mBackgroundAdapter != null) {
            this.mBackgroundAdapter.clearAll();
        }
        this.mBackgroundAdapter = null;
        if (this.mFrameAdapter != null) {
            this.mFrameAdapter.clearAll();
        }
        this.mFrameAdapter = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The adapters are released whenever the screen leaves view, and onResume builds them
        // again.
        clearAllAdapter();
    }
}
