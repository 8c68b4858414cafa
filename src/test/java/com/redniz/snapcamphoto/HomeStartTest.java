/*
 * Starts the app under Robolectric and checks what start-up leaves behind: the application class,
 * the stored AutoSave setting and the UI typeface. It then checks a home screen whose six items
 * are shown and clickable and whose background is sized to the screen width. The second test saves
 * OFF and then runs the application's onCreate again, to show that start-up keeps a stored choice
 * instead of resetting it to ON. Both tests read the same StoreUtil store through the running
 * application.
 */
package com.redniz.snapcamphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import com.miribex.instaboxsnap.activity.HomeActivity;
import com.miribex.stylephotocollage.Application.StylePhotoCollageApplication;
import org.aurona.lib.store.StoreUtil;
import org.aurona.lib.sysutillib.PreferencesUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application's start and the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {

    @Test
    public void applicationStartsAndHomeShowsItsItems() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof StylePhotoCollageApplication);
        assertEquals("ON", StoreUtil.get(app, "Setting", "AutoSave"));
        assertNotNull(StylePhotoCollageApplication.uiTypeface);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] items = {R.id.item_snap, R.id.item_square, R.id.item_collage, R.id.item_camera,
                R.id.item_splash, R.id.item_rate};
        for (int id : items) {
            View item = home.findViewById(id);
            assertTrue(item.isShown() && item.hasOnClickListeners());
        }
        ImageView bg = home.findViewById(R.id.img_bg);
        Bitmap picture = ((BitmapDrawable) bg.getDrawable()).getBitmap();
        int width = app.getResources().getDisplayMetrics().widthPixels;
        // The background keeps the picture's aspect ratio at full screen width, in integer
        // arithmetic: a 480-pixel-wide screen and a 300 x 200 picture give 480 * 200 / 300 = 320.
        assertEquals(width * picture.getHeight() / picture.getWidth(), bg.getLayoutParams().height);
        // Home start-up writes these marks, and the ad count starts as the string 0, not as a
        // number.
        assertEquals("yes", PreferencesUtil.get(home, "temp", "online_store_sd_material_clear"));
        assertEquals("0", StoreUtil.get(app, "FacebookAd", "HomeNativeAdCount"));
    }

    @Test
    public void autoSaveChoiceIsKept() {
        StylePhotoCollageApplication app = (StylePhotoCollageApplication) RuntimeEnvironment.getApplication();
        StoreUtil.save(app, "Setting", "AutoSave", "OFF");
        // This is a second onCreate on an application that already ran one, with a value already
        // stored.
        app.onCreate();
        assertEquals("OFF", StoreUtil.get(app, "Setting", "AutoSave"));
    }
}
