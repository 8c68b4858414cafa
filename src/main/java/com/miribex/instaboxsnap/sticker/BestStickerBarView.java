package com.miribex.instaboxsnap.sticker;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miribex.stylephotocollage.widget.sticker.StickerGroupManager;
import com.miribex.stylephotocollage.widget.sticker.StickerPagerAdapter;
import com.miribex.stylephotocollage.widget.sticker.StickerSelectGridFragment;
import com.miribex.stylephotocollage.widget.sticker.StickerSelectOperation;

import org.aurona.lib.resource.WBImageRes;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.resource.widget.WBHorizontalListView;
import org.aurona.lib.resource.widget.WBScrollBarArrayAdapter;

/**
 * The sticker picker panel: a dimmed area on top (a tap closes the panel), a row of sticker group
 * tabs with a close button, and a pager of sticker grids for the selected group. The context must
 * be a FragmentActivity, whose fragment manager holds the grid pages.
 */
public class BestStickerBarView extends FrameLayout {
    private OnStickerChooseListener listener;
    private ViewPager viewPager;
    private WBScrollBarArrayAdapter tabs;

    public BestStickerBarView(Context context) {
        super(context);
        initView();
    }

    public BestStickerBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void initView() {
        Context context = getContext();
        OnClickListener close = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStickerClose();
                }
            }
        };
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        View shade = new View(context);
        shade.setBackgroundColor(0x66000000);
        shade.setOnClickListener(close);
        root.addView(shade, new LinearLayout.LayoutParams(-1, 0, 1));

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xff2b2b2b);
        StickerGroupManager groups = new StickerGroupManager(context, 0,
                StickerSelectOperation.getMaterialList(context));
        WBRes[] tabRes = new WBRes[groups.getCount()];
        for (int i = 0; i < tabRes.length; i++)
            tabRes[i] = groups.getRes(i);
        tabs = new WBScrollBarArrayAdapter(context, tabRes);
        tabs.setImageBorderViewLayout(56, 44, 44);
        WBHorizontalListView tabList = new WBHorizontalListView(context, null);
        tabList.setAdapter(tabs);
        tabList.setOnItemClickListener((parent, view, pos, id) -> selectGroup(pos));
        bar.addView(tabList, new LinearLayout.LayoutParams(0, dp(48), 1));
        ImageView closeButton = new ImageView(context);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setOnClickListener(close);
        bar.addView(closeButton, new LinearLayout.LayoutParams(dp(48), dp(48)));
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));

        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setBackgroundColor(0xfff2f2f2);
        root.addView(viewPager, new LinearLayout.LayoutParams(-1, dp(140)));
        addView(root, new LayoutParams(-1, -1));

        selectGroup(0);
    }

    /**
     * Shows the pages of one group; the group's index is the mode of its sticker manager.
     */
    private void selectGroup(int mode) {
        tabs.setSelectPosition(mode);
        StickerPagerAdapter adapter = new StickerPagerAdapter(
                ((FragmentActivity) getContext()).getSupportFragmentManager(), getContext(), mode);
        adapter.setOnStickerItemClickListener(new StickerSelectGridFragment.OnStickerIconItemClickListener() {
            @Override
            public void onStickerIconItemClick(WBImageRes resImage, int currPage, int currPosition) {
                if (listener != null) {
                    listener.onStickerChoose(resImage);
                }
            }
        });
        viewPager.setAdapter(adapter);
    }

    /**
     * Removes the grid pages (their fragments free their icons) and recycles the tab icons. Call
     * after the panel is taken off the screen.
     */
    public void dispose() {
        if (viewPager != null && !((FragmentActivity) getContext()).isDestroyed()) {
            viewPager.setAdapter(null);
        }
        viewPager = null;
        tabs.dispose();
        listener = null;
    }

    public void setOnStickerChooseListener(OnStickerChooseListener listener) {
        this.listener = listener;
    }

    public static interface OnStickerChooseListener {
        void onStickerChoose(WBRes res);

        void onStickerClose();
    }
}
