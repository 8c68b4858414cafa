package com.miribex.instaboxsnap.sticker;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.miribex.stylephotocollage.widget.sticker.StickerGroupManager;
import com.miribex.stylephotocollage.widget.sticker.StickerPagerAdapter;
import com.miribex.stylephotocollage.widget.sticker.StickerSelectGridFragment;
import com.miribex.stylephotocollage.widget.sticker.StickerSelectOperation;
import com.redniz.snapcamphoto.R;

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
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_best_sticker_bar, this, true);
        OnClickListener close = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStickerClose();
                }
            }
        };
        findViewById(R.id.best_sticker_shade).setOnClickListener(close);
        findViewById(R.id.best_sticker_close).setOnClickListener(close);

        StickerGroupManager groups = new StickerGroupManager(context, 0,
                StickerSelectOperation.getMaterialList(context));
        WBRes[] tabRes = new WBRes[groups.getCount()];
        for (int i = 0; i < tabRes.length; i++)
            tabRes[i] = groups.getRes(i);
        tabs = new WBScrollBarArrayAdapter(context, tabRes);
        tabs.setImageBorderViewLayout(56, 44, 44);
        WBHorizontalListView tabList = (WBHorizontalListView) findViewById(R.id.best_sticker_tabs);
        tabList.setAdapter(tabs);
        tabList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectGroup(position);
            }
        });
        viewPager = (ViewPager) findViewById(R.id.best_sticker_pager);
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
     * after the panel is taken off the screen. In a destroyed activity the pages are left to it:
     * its fragment manager can no longer remove them (the editors dispose the panel in onDestroy).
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
