// Plain stand-in for the recommendation data of the outside library org.aurona.lib: a server, not rebuilt.
// It changes nothing remote; it shows a fixed local list.
package org.aurona.lib.recommend.local;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.aurona.lib.share.ShareOtherApp;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A row per recommended app (icon, name, text and a button), built in code. The button reports
 * operatorEvent(0, ...) for an installed app (open it) and operatorEvent(1, ...) otherwise.
 */
public class CardRecommendAdapter extends BaseAdapter {
    private final Context context;
    private final List<?> data;
    private final Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
    private OnInstallClickListener listener;

    public CardRecommendAdapter(Context context, List<?> data) {
        this.context = context;
        this.data = data;
    }

    public void recycleAllBitmap() {
        for (Bitmap bmp : bitmaps.values()) {
            if (!bmp.isRecycled()) {
                bmp.recycle();
            }
        }
        bitmaps.clear();
    }

    public void setInstallClickListener(OnInstallClickListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final CardRecommendManager.Item item = (CardRecommendManager.Item) data.get(position);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);

        ImageView icon = new ImageView(context);
        Bitmap bmp = loadIcon(item.iconAsset);
        if (bmp != null) {
            icon.setImageBitmap(bmp);
        } else {
            icon.setBackgroundColor(Color.LTGRAY);
        }
        int size = (int) (48 * density);
        row.addView(icon, new LinearLayout.LayoutParams(size, size));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, pad, 0);
        TextView name = new TextView(context);
        name.setText(item.name);
        name.setTextColor(Color.BLACK);
        texts.addView(name);
        TextView text = new TextView(context);
        text.setText(item.text);
        text.setTextColor(Color.DKGRAY);
        texts.addView(text);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        final boolean installed = ShareOtherApp.isAppInstall(context, item.packageName);
        Button button = new Button(context);
        button.setText(installed ? "Open" : "Install");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.operatorEvent(installed ? 0 : 1, item.packageName, item.startActivityName);
                }
            }
        });
        row.addView(button);
        return row;
    }

    /**
     * Decodes an icon asset once; the bitmaps are kept until recycleAllBitmap.
     */
    private Bitmap loadIcon(String asset) {
        if (asset == null) {
            return null;
        }
        Bitmap cached = bitmaps.get(asset);
        if (cached != null && !cached.isRecycled()) {
            return cached;
        }
        try {
            InputStream in = context.getAssets().open(asset);
            Bitmap bmp = BitmapFactory.decodeStream(in);
            in.close();
            if (bmp != null) {
                bitmaps.put(asset, bmp);
            }
            return bmp;
        } catch (Exception e) {
            return null;
        }
    }

    public static interface OnInstallClickListener {
        void operatorEvent(int type, String packageName, String startActivityName);
    }
}
