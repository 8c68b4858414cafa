package com.miribex.libsquare.uiview;

import android.content.Context;

import com.miribex.frame.manager.FrameBorderManager;
import com.miribex.frame.resource.FrameBorderRes;
import com.miribex.libsquare.R;

import org.aurona.lib.resource.WBRes;

/**
 * The frame list: shadow, none, feather, overlay, then the image borders of FrameBorderManager. The
 * given position is shown selected; a tap tells the listener. Named items show their word icon.
 */
public class SquareUiFrameToolBarView extends SquareUiListToolBarView {
    private static final String[] NAMES = {"border_shadow", "ori", "border_feather", "border_overlay"};
    private static final int[] ICONS = {R.drawable.square_frame_shadow, R.drawable.square_frame_ori,
            R.drawable.square_frame_feather, R.drawable.square_frame_overlay};
    private OnSquareUiFrameToolBarViewListener listener;

    public SquareUiFrameToolBarView(Context context, int selectedPos) {
        super(context, items(context), selectedPos);
    }

    private static WBRes[] items(Context context) {
        // The manager's image set starts with its own "ori" entry, which the named "ori" above replaces.
        FrameBorderManager borders = new FrameBorderManager(context, FrameBorderRes.BorderType.IMAGE);
        WBRes[] items = new WBRes[NAMES.length + borders.getCount() - 1];
        for (int i = 0; i < items.length; i++) {
            if (i < NAMES.length) {
                items[i] = new WBRes();
                items[i].setName(NAMES[i]);
                items[i].setIconType(WBRes.LocationType.RES);
                items[i].setIconID(ICONS[i]);
            } else {
                items[i] = borders.getRes(i - NAMES.length + 1);
            }
            items[i].setContext(context);
        }
        return items;
    }

    @Override
    void onResClick(WBRes res, int pos) {
        if (listener != null) {
            listener.onFrameClick(res, pos);
        }
    }

    public void dispose() {
        listener = null;
        adapter.dispose();
        removeAllViews();
    }

    public void setOnSquareUiFrameToolBarViewListener(OnSquareUiFrameToolBarViewListener listener) {
        this.listener = listener;
    }

    public static interface OnSquareUiFrameToolBarViewListener {
        void onFrameClick(WBRes res, int pos);
    }
}
