/*
 * Draws an activity's whole window into a bitmap and writes it as a PNG, and writes a view tree
 * out as text. save measures and lays out the root at the display's exact size itself before
 * drawing, so the picture does not depend on an earlier layout pass. It writes into the directory
 * named by the screens.dir system property, or target/screens when that property is not set. list
 * walks depth-first, writing each parent before its children.
 */
package com.redniz.snapcamphoto;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Renders an activity's screen as a PNG under target/screens/ and lists its visible views. */
public final class Screens {
    private Screens() {}

    public static File save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        // Exact specs force the root to the display size, whatever its layout parameters ask for,
        // and layout must follow measure before draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        // mkdirs returns false when the directory already exists; the result is ignored, and a
        // real failure surfaces as the stream's exception.
        dir.mkdirs();
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** One line per visible view that has an id or a text: "id-name (Class) text". */
    public static void list(View view, StringBuilder out) {
        // Invisible and gone views are skipped with their whole subtree, so the children of a
        // hidden group are never listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = null;
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = null;
            }
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        // For example, a Button with id save and text Keep gives the line: save (Button) "Keep".
        if (id != null || (text != null && text.length() > 0)) {
            out.append(id == null ? "-" : id).append(" (").append(view.getClass().getSimpleName()).append(')');
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text).append('"');
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                list(group.getChildAt(i), out);
            }
        }
    }
}
