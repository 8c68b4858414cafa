/*
 * Holds process-wide state for the app: the application context, memory-tier flags, a shared swap
 * bitmap, temporary frame resources and a UI typeface, all reached through static members.
 * onCreate must run before any static helper that calls getContext, because the context and the
 * tier flags are only filled in there. The ad counters are stored through StoreUtil. Each
 * "set...Again" call moves a counter forward, and the matching "isShow..." call checks it with a
 * modulo to decide whether an ad reappears. onCreate also builds the font list once and hands it
 * to both text libraries.
 */
package com.miribex.stylephotocollage.Application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.miribex.frame.resource.FrameBorderRes;
import com.miribex.frame.resource.FrameCollageRes;

import java.util.LinkedList;
import java.util.List;

import org.aurona.instatextview.resource.FontRes;
import org.aurona.instatextview.resource.manager.FontManager;
import org.aurona.instatextview.textview.InstaTextView;
import org.aurona.lib.store.StoreUtil;
import org.aurona.lib.text.font.FontList;

public class StylePhotoCollageApplication extends Application {
    /**
     * Assigned only in onCreate and null before that, so every StoreUtil helper below depends on
     * onCreate having run.
     */
    static Context context;
    /**
     * 交换用的图片
     */
    private static Bitmap swapBitmap;

    /**
     * 获取上下文
     */
    public static Context getContext() {
        return context;
    }

    public static Bitmap getSwapBitmap() {
        return swapBitmap;
    }

    /**
     * Only a null argument recycles the held bitmap, and only if it is not already recycled. A
     * non-null argument just replaces the reference, so the caller keeps responsibility for any
     * earlier bitmap in that case.
     */
    public static void setSwapBitmap(Bitmap bitmap) {
        if (bitmap == null && swapBitmap != null) {
            if (!swapBitmap.isRecycled()) {
                swapBitmap.recycle();
            }
            swapBitmap = null;
        }
        swapBitmap = bitmap;
    }

    public static boolean isLowMemoryDevice() {
        return isLowMemoryDevice;
    }

    public static boolean isLargeMemoryDevice() {
        return islargeMemoryDevice;
    }

    public static boolean isMiddleMemoryDevice() {
        return isMiddleMemoryDevice;
    }

    /**
     * Low-memory devices get RGB_565 at 2 bytes per pixel instead of 4 for ARGB_8888, which halves
     * the size of each decoded bitmap.
     */
    public static Bitmap.Config getBestBitmapConfig() {
        return isLowMemoryDevice ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
    }

    /**
     * When nothing is stored, the first call writes "0" rather than "1". Later calls count 1, 2, 3
     * and so on.
     */
    public static void setLoadHomePageResumeFacebookAdAgain() {
        String homeNativeCountStr = StoreUtil.get(getContext(), "FacebookAd", "HomeNativeAdCount");
        if (homeNativeCountStr != null && homeNativeCountStr.length() > 0) {
            int homeNativeCount = Integer.valueOf(homeNativeCountStr);
            homeNativeCount++;
            StoreUtil.save(getContext(), "FacebookAd", "HomeNativeAdCount", String.valueOf(homeNativeCount));
        } else {
            StoreUtil.save(getContext(), "FacebookAd", "HomeNativeAdCount", "0");
        }
    }

    /**
     * Shows the ad when no count is stored or the count is a multiple of 10. For example, 0 gives
     * true, 1 to 9 give false and 10 gives true. A stored value that is not a number makes
     * Integer.valueOf throw.
     */
    public static boolean isShowHomePageResumeFacebookAd() {
        String homeNativeCountStr = StoreUtil.get(getContext(), "FacebookAd", "HomeNativeAdCount");
        if (homeNativeCountStr != null && homeNativeCountStr.length() > 0) {
            int homeNativeCount = Integer.valueOf(homeNativeCountStr);
            return homeNativeCount % 10 != 0 ? false : true;
        }

        return true;
    }

    public static void setLoadSharePageResumeFacebookAdAgain() {
        String shareNativeCountStr = StoreUtil.get(getContext(), "FacebookShareAd", "ShareNativeAdCount");
        if (shareNativeCountStr != null && shareNativeCountStr.length() > 0) {
            int shareNativeCount = Integer.valueOf(shareNativeCountStr);
            shareNativeCount++;
            StoreUtil.save(getContext(), "FacebookShareAd", "ShareNativeAdCount", String.valueOf(shareNativeCount));
        } else {
            StoreUtil.save(getContext(), "FacebookShareAd", "ShareNativeAdCount", "0");
        }
    }

    /**
     * Same scheme as the home-page counter but with a period of 2. Unset or even counts (0, 2, 4)
     * return true, odd counts return false.
     */
    public static boolean isShowSharePageResumeFacebookAd() {
        String shareNativeCountStr = StoreUtil.get(getContext(), "FacebookShareAd", "ShareNativeAdCount");
        if (shareNativeCountStr != null && shareNativeCountStr.length() > 0) {
            int shareNativeCount = Integer.valueOf(shareNativeCountStr);
            return shareNativeCount % 2 == 0;
        }

        return true;
    }

    /**
     * Set once in onCreate from the memory class in megabytes: 32 or less is low, 64 or more is
     * large, and 33 to 63 is middle. Exactly one flag ends up true.
     */
    static boolean isLowMemoryDevice = false;
    static boolean islargeMemoryDevice = false;
    static boolean isMiddleMemoryDevice = false;
    /**
     * Raw memory class in megabytes, kept per instance and not read by the static getters.
     */
    int memoryVolume;

    /**
     * 初始化东西
     *
     * @see android.app.Application#onCreate()
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // Stored statically so static helpers such as the ad counters can reach StoreUtil without
        // an instance.
        context = this.getApplicationContext();

        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        memoryVolume = activityManager.getMemoryClass();
        // Example: a memory class of 48 fails both the low and the large test and falls into the
        // middle branch below.
        isLowMemoryDevice = activityManager.getMemoryClass() <= 32;
        islargeMemoryDevice = activityManager.getMemoryClass() >= 64;
        if (activityManager.getMemoryClass() > 32 && activityManager.getMemoryClass() < 64) {
            isMiddleMemoryDevice = true;
        }

        // Writes the "ON" default only when no value is stored, so a value saved earlier is never
        // overwritten here.
        String strvalue = StoreUtil.get(getContext(), "Setting", "AutoSave");
        if (strvalue == null || strvalue.length() <= 0) {
            StoreUtil.save(getContext(), "Setting", "AutoSave", "ON");
        }

        //初始化字体
        List<Typeface> tfList = new LinkedList<Typeface>();
        // Loads one typeface per FontManager resource in index order. The same list object is then
        // given to both InstaTextView and FontList, so both index fonts identically.
        FontManager fManager = new FontManager();
        int count = fManager.getCount();
        for (int i = 0; i < count; i++) {
            FontRes res = fManager.getRes(i);
            tfList.add(res.getFontTypeface(getApplicationContext()));
        }
        InstaTextView.setTfList(tfList);

        //初始化字体
        FontList.setTfList(tfList);

        uiTypeface = Typeface.createFromAsset(getAssets(), "ui/home/MavenProLight-200.otf");

    }


    /**
     * Returns 0 when nothing has been saved. Pairs with setPager2Save, which writes the same store
     * and key.
     */
    public int getPagerFromSaved() {
        String strPos = StoreUtil.get(StylePhotoCollageApplication.context, "Pager", "pageValue");
        if (strPos != null && strPos.length() > 0) {
            return Integer.valueOf(strPos);
        }
        return 0;
    }

    /**
     * Returns 0 when nothing is saved. Pairs with setFgResItem2Save under the "fgResPos"/"pos"
     * key.
     */
    public int getFgResItemFromSaved() {
        String strPos = StoreUtil.get(StylePhotoCollageApplication.context, "fgResPos", "pos");
        if (strPos != null && strPos.length() > 0) {
            return Integer.valueOf(strPos);
        }
        return 0;
    }

    public void setFgResItem2Save(int pos) {
        StoreUtil.save(StylePhotoCollageApplication.context, "fgResPos", "pos", String.valueOf(pos));
    }

    public void setPager2Save(int pager) {
        StoreUtil.save(StylePhotoCollageApplication.context, "Pager", "pageValue", String.valueOf(pager));
    }

    public static Typeface uiTypeface;

    /**
     * Static slot read and written through the accessors below. A value stays reachable until
     * replaced or set to null.
     */
    private static FrameCollageRes collageResTemp;

    public static FrameCollageRes getCollageResTemp() {
        return collageResTemp;
    }

    public static void setCollageResTemp(FrameCollageRes collageResTemp) {
        StylePhotoCollageApplication.collageResTemp = collageResTemp;
    }


    /**
     * Static slot like collageResTemp, holding a border resource until it is replaced.
     */
    private static FrameBorderRes borderResTemp;

    public static FrameBorderRes getBorderResTemp() {
        return borderResTemp;
    }

    public static void setBorderResTemp(FrameBorderRes borderResTemp) {
        StylePhotoCollageApplication.borderResTemp = borderResTemp;
    }


}
