// Plain stand-in for the recommendation data of the outside library org.aurona.lib: a server, not rebuilt.
// It changes nothing remote; it holds a fixed local list.
package org.aurona.lib.recommend.local;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The local list of recommended apps (the stand-in keeps it in code).
 */
public class CardRecommendManager {
    private final List<Item> data = new ArrayList<Item>();

    public CardRecommendManager(Context context) {
        data.add(new Item("Lidow", "Beautiful photo effects in one tap.", "recommend/lidow_icon.png",
                "com.miribex.lidow", "com.miribex.lidow.activity.HomeActivity"));
        data.add(new Item("ColorPhoto", "Colour splash: keep the colour where you want it.", null,
                "com.miribex.colorphoto", "com.miribex.colorphoto.activity.HomeActivity"));
        data.add(new Item("InstaCollage", "The unique collage maker.", null,
                "com.miribex.stylephotocollage", "com.miribex.stylephotocollage.activity.HomeActivity"));
    }

    public List<?> getData() {
        return data;
    }

    /**
     * One recommended app; the icon is an asset path or null.
     */
    public static class Item {
        public final String name;
        public final String text;
        public final String iconAsset;
        public final String packageName;
        public final String startActivityName;

        public Item(String name, String text, String iconAsset, String packageName, String startActivityName) {
            this.name = name;
            this.text = text;
            this.iconAsset = iconAsset;
            this.packageName = packageName;
            this.startActivityName = startActivityName;
        }
    }
}
