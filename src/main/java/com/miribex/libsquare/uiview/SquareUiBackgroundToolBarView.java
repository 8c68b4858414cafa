package com.miribex.libsquare.uiview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.miribex.libsquare.manager.res.GradientRes;

import org.aurona.lib.resource.WBColorRes;
import org.aurona.lib.resource.WBImageRes;
import org.aurona.lib.resource.WBRes;

/** The background list: colours, gradients and two images; the given position is shown selected. */
public class SquareUiBackgroundToolBarView extends SquareUiListToolBarView {
    private static final int[] COLORS = {0xffffffff, 0xff000000, 0xffff6f91, 0xfff6c945, 0xff5ec8f2, 0xff8bc34a, 0xff9c27b0};
    private static final int[][] GRADIENTS = {{0xffff9a9e, 0xfffad0c4}, {0xffa1c4fd, 0xffc2e9fb}, {0xff43e97b, 0xff38f9d7}};
    private OnSquareUiBackgroundToolBarViewListener listener;

    public SquareUiBackgroundToolBarView(Context context, int selectedPos) {
        super(context, items(context), selectedPos);
    }

    private static WBRes[] items(Context context) {
        int n = COLORS.length + GRADIENTS.length;
        WBRes[] items = new WBRes[n + 2];
        for (int i = 0; i < COLORS.length; i++) {
            WBColorRes res = new WBColorRes();
            res.setColorValue(COLORS[i]);
            items[i] = res;
        }
        for (int i = 0; i < GRADIENTS.length; i++) {
            GradientRes res = new GradientRes();
            res.setColors(GRADIENTS[i]);
            res.setOrientation(i % 2 == 0 ? GradientDrawable.Orientation.TOP_BOTTOM : GradientDrawable.Orientation.LEFT_RIGHT);
            items[COLORS.length + i] = res;
        }
        items[n] = image("bg/total/dot.png", WBImageRes.FitType.TITLE);
        items[n + 1] = image("bg/total/texture.png", WBImageRes.FitType.SCALE);
        for (int i = 0; i < items.length; i++) {
            items[i].setContext(context);
            items[i].setName("square_bg_" + i);
        }
        return items;
    }

    private static WBImageRes image(String path, WBImageRes.FitType fit) {
        WBImageRes res = new WBImageRes();
        res.setImageFileName(path);
        res.setImageType(WBRes.LocationType.ASSERT);
        res.setIconFileName(path);
        res.setIconType(WBRes.LocationType.ASSERT);
        res.setScaleType(fit);
        return res;
    }

    @Override
    void onResClick(WBRes res, int pos) {
        if (listener != null) {
            listener.onBackgroundClick(res, pos);
        }
    }

    public void dispose() {
        listener = null;
        adapter.dispose();
        removeAllViews();
    }

    public void setOnSquareUiBackgroundToolBarViewListener(OnSquareUiBackgroundToolBarViewListener listener) {
        this.listener = listener;
    }

    public static interface OnSquareUiBackgroundToolBarViewListener {
        void onBackgroundClick(WBRes res, int pos);
    }
}
