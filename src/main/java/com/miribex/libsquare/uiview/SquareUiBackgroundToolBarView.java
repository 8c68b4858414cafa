/*
 * Builds the background choices once, from two colour arrays and two asset images, and hands them
 * to the shared list bar. That bar reports taps back through onResClick to this bar's listener.
 * Positions in the list are the indices of the built array, so a caller's selectedPos refers to
 * that order.
 */
package com.miribex.libsquare.uiview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;

import com.miribex.libsquare.R;
import com.miribex.libsquare.manager.res.GradientRes;

import org.aurona.lib.resource.WBColorRes;
import org.aurona.lib.resource.WBImageRes;
import org.aurona.lib.resource.WBRes;

/** The background list: colours, gradients and two images; the given position is shown selected. */
public class SquareUiBackgroundToolBarView extends SquareUiListToolBarView {
    private OnSquareUiBackgroundToolBarViewListener listener;

    public SquareUiBackgroundToolBarView(Context context, int selectedPos) {
        super(context, items(context), selectedPos);
    }

    private static WBRes[] items(Context context) {
        TypedArray colors = context.getResources().obtainTypedArray(R.array.square_bg_colors);
        TypedArray gradients = context.getResources().obtainTypedArray(R.array.square_bg_gradients);
        // Each gradient takes two colour entries. With 10 colours and 8 gradient entries, n = 14:
        // colours sit at 0..9, gradients at 10..13, the dot image at 14 and the texture at 15. An
        // odd last gradient entry is left out.
        int n = colors.length() + gradients.length() / 2;
        WBRes[] items = new WBRes[n + 2];
        for (int i = 0; i < colors.length(); i++) {
            WBColorRes res = new WBColorRes();
            res.setColorValue(colors.getColor(i, 0));
            items[i] = res;
        }
        for (int i = 0; i < gradients.length() / 2; i++) {
            GradientRes res = new GradientRes();
            res.setColors(new int[] {gradients.getColor(2 * i, 0), gradients.getColor(2 * i + 1, 0)});
            // Even-numbered gradients run top to bottom, odd ones left to right.
            res.setOrientation(i % 2 == 0 ? GradientDrawable.Orientation.TOP_BOTTOM : GradientDrawable.Orientation.LEFT_RIGHT);
            items[colors.length() + i] = res;
        }
        // The arrays are recycled only after every colour has been read.
        colors.recycle();
        gradients.recycle();
        items[n] = image("bg/total/dot.png", WBImageRes.FitType.TITLE);
        items[n + 1] = image("bg/total/texture.png", WBImageRes.FitType.SCALE);
        for (int i = 0; i < items.length; i++) {
            items[i].setContext(context);
            // Names come from the position, so reordering the arrays renames items.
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
        // The listener is cleared first, so no tap reaches it while the adapter is being released.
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
