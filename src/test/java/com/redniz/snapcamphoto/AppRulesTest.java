/*
 * Checks rules that the application class and SysConfig keep under Robolectric: the counters that
 * decide when the home and share ads show, the memory tier chosen from the device memory class
 * together with its bitmap config and image sizes, the stored image quality setting, and
 * pad-screen detection. Counters and settings are read and written through StoreUtil. The memory
 * test calls app.onCreate again after each change of memory class, so the tiers are worked out
 * anew.
 */
package com.redniz.snapcamphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import com.miribex.stylephotocollage.Application.StylePhotoCollageApplication;
import com.miribex.stylephotocollage.activity.SysConfig;
import org.aurona.lib.store.StoreUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules the app's start and the editors rest on: ad counters, memory tiers, SysConfig's quality and pad rules. */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {

    /**
     * The Robolectric application, cast to the app's own class; the cast fails if the runtime uses
     * another application class.
     */
    private final StylePhotoCollageApplication app =
            (StylePhotoCollageApplication) RuntimeEnvironment.getApplication();

    /**
     * The home ad shows at first. After one load call the stored count reads "0", and it shows
     * again only on the tenth call after that. The share ad shows after one load call and not
     * after the next.
     */
    @Test
    public void homeAdShowsEveryTenthLoadAndShareAdEverySecond() {
        assertTrue(StylePhotoCollageApplication.isShowHomePageResumeFacebookAd());
        StylePhotoCollageApplication.setLoadHomePageResumeFacebookAdAgain();
        assertEquals("0", StoreUtil.get(app, "FacebookAd", "HomeNativeAdCount"));
        for (int count = 1; count <= 10; count++) {
            StylePhotoCollageApplication.setLoadHomePageResumeFacebookAdAgain();
            assertEquals(count == 10, StylePhotoCollageApplication.isShowHomePageResumeFacebookAd());
        }
        StylePhotoCollageApplication.setLoadSharePageResumeFacebookAdAgain();
        assertTrue(StylePhotoCollageApplication.isShowSharePageResumeFacebookAd());
        StylePhotoCollageApplication.setLoadSharePageResumeFacebookAdAgain();
        assertFalse(StylePhotoCollageApplication.isShowSharePageResumeFacebookAd());
    }

    @Test
    public void memoryClassChoosesTierConfigAndQuality() {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // A 32 MB memory class gives the low tier: RGB_565 bitmaps, 800 for "high" and 480 for
        // "lower".
        org.robolectric.Shadows.shadowOf(am).setMemoryClass(32);
        app.onCreate();
        assertTrue(StylePhotoCollageApplication.isLowMemoryDevice());
        assertEquals(Bitmap.Config.RGB_565, StylePhotoCollageApplication.getBestBitmapConfig());
        assertEquals(800, SysConfig.getImageQuality("high"));
        assertEquals(480, SysConfig.getImageQuality("lower"));
        // 64 MB gives the large tier and clears the low flag: ARGB_8888 bitmaps, 1280 for "high",
        // and 960 for "middle" and for any other name.
        org.robolectric.Shadows.shadowOf(am).setMemoryClass(64);
        app.onCreate();
        assertTrue(StylePhotoCollageApplication.isLargeMemoryDevice());
        assertFalse(StylePhotoCollageApplication.isLowMemoryDevice());
        assertEquals(Bitmap.Config.ARGB_8888, StylePhotoCollageApplication.getBestBitmapConfig());
        assertEquals(1280, SysConfig.getImageQuality("high"));
        assertEquals(960, SysConfig.getImageQuality("middle"));
        assertEquals(960, SysConfig.getImageQuality("other"));
    }

    @Test
    public void storedQualityFallsBackTo960() {
        // With nothing stored the quality is 960. A stored "1280" is read back, and a value that
        // is not a number falls back to 960.
        assertEquals(960, SysConfig.getImageQuality());
        StoreUtil.save(app, "Setting", "ImgQuality", "1280");
        assertEquals(1280, SysConfig.getImageQuality());
        StoreUtil.save(app, "Setting", "ImgQuality", "big");
        assertEquals(960, SysConfig.getImageQuality());
    }

    /**
     * A 480 by 800 dp screen counts as pad mode, and ads are shown on it.
     */
    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void tallScreenIsPadAndShowsAds() {
        assertTrue(SysConfig.isPadScreenMode(app));
        assertTrue(SysConfig.isShowAd(app));
    }

}
