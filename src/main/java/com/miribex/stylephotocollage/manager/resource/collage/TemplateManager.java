package com.miribex.stylephotocollage.manager.resource.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.miribex.frame.resource.FrameCollageItemRes;
import com.miribex.frame.resource.FrameCollageRes;

import java.util.ArrayList;
import java.util.List;

import org.aurona.lib.collagelib.resource.LibTemplateRes;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.resource.manager.WBManager;

/**
 * The collage templates of one page: page index (0 to 8) holds those for index + 1 photos; any
 * other index has none. Each
 * template is a FrameCollageRes whose position rects are cells in the 960 x 960 space, stored as
 * Rect(x, y, width, height) the way FrameCollageView reads them, with one shape item without an
 * image per cell. The cells come from a row spec: "1,2" is a row of one cell above a row of two;
 * a leading "|" turns the rows into columns. mode and ratio do not change the list: every
 * template is square.
 */
public class TemplateManager implements WBManager {
    private static final int SIZE = 960;
    private static final int GAP = 10;
    private static final String[][] SPECS = {
            {"1"},
            {"2", "1,1"},
            {"3", "1,1,1", "1,2", "2,1", "|1,2", "|2,1"},
            {"2,2", "4", "1,1,1,1", "1,3", "|1,3", "3,1"},
            {"2,3", "3,2", "|2,3", "|1,4"},
            {"3,3", "2,2,2", "|3,3", "1,2,3"},
            {"3,4", "4,3", "|3,4", "2,3,2"},
            {"4,4", "2,2,2,2", "|4,4", "3,2,3"},
            {"3,3,3", "4,1,4", "|4,1,4", "2,3,4"}};

    private final List<LibTemplateRes> mResList = new ArrayList<>();

    public TemplateManager(Context context, int index, int mode, int ratio) {
        if (index < 0 || index >= SPECS.length)
            return;
        int count = index + 1;
        String[] specs = SPECS[index];
        for (int i = 0; i < specs.length; i++) {
            TemplateRes res = new TemplateRes();
            res.setContext(context);
            res.setName("template_" + count + "_" + i);
            res.setPosRect(cells(specs[i]));
            List<FrameCollageItemRes> shapes = new ArrayList<>();
            for (int k = 0; k < count; k++) {
                FrameCollageItemRes shape = new FrameCollageItemRes();
                shape.setContext(context);
                shapes.add(shape);
            }
            res.setShapes(shapes);
            res.setPager(count);
            mResList.add(res);
        }
    }

    private static List<Rect> cells(String spec) {
        boolean columns = spec.startsWith("|");
        String[] rows = (columns ? spec.substring(1) : spec).split(",");
        List<Rect> rects = new ArrayList<>();
        for (int r = 0; r < rows.length; r++) {
            int n = Integer.parseInt(rows[r]);
            int a = r * SIZE / rows.length;
            int along = SIZE / rows.length - 2 * GAP;
            for (int c = 0; c < n; c++) {
                int b = c * SIZE / n;
                int across = SIZE / n - 2 * GAP;
                rects.add(columns ? new Rect(a + GAP, b + GAP, along, across)
                        : new Rect(b + GAP, a + GAP, across, along));
            }
        }
        return rects;
    }

    public int getCount() {
        return mResList.size();
    }

    public LibTemplateRes getRes(int pos) {
        return mResList.get(pos);
    }

    public WBRes getRes(String name) {
        for (LibTemplateRes res : mResList) {
            if (res.getName().equals(name))
                return res;
        }
        return null;
    }

    public boolean isRes(String name) {
        return getRes(name) != null;
    }

    /** A template whose icon is its cells drawn light on dark. */
    private static class TemplateRes extends FrameCollageRes {
        @Override
        public Bitmap getIconBitmap() {
            int size = 96;
            float scale = (float) size / SIZE;
            Bitmap icon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(icon);
            canvas.drawColor(Color.DKGRAY);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.LTGRAY);
            for (Rect rc : getPosRect()) {
                canvas.drawRect(rc.left * scale, rc.top * scale, (rc.left + rc.right) * scale,
                        (rc.top + rc.bottom) * scale, paint);
            }
            return icon;
        }
    }
}
