/*
 * Exercises the gift recommendation screen and the sticker screen under Robolectric. The gift test
 * marks one package installed, lays the list out at 720 by 1280 so rows exist, and clicks row
 * buttons through ShareAndHomeMenuTest.click, which returns the intent that was started. An
 * installed app is opened by its package; otherwise a store view intent is sent, and when that
 * cannot be resolved and only a browser is registered, the web page opens instead. The sticker
 * test checks the screen's first content view title and that opening it starts nothing.
 */
package com.redniz.snapcamphoto;

import static com.redniz.snapcamphoto.TestUi.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.miribex.collage.rec.GiftRecommendActivity;
import com.miribex.stylephotocollage.activity.MyStickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The gift screen and the sticker screen. */
@RunWith(RobolectricTestRunner.class)
public class GiftAndStickerTest {
    @Test
    public void giftItemsOpenInstalledAppsOrTheirStorePages() {
        // Row 0 is expected to open this installed package.
        ShareAndHomeMenuTest.install("com.miribex.lidow");
        GiftRecommendActivity gift = Robolectric.buildActivity(GiftRecommendActivity.class).setup().get();
        ListView list = gift.findViewById(R.id.recommendListView);
        assertTrue(list.getAdapter().getCount() >= 2);
        // The ListView has no row children until it is measured and laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);

        Intent open = ShareAndHomeMenuTest.click(gift, find(list.getChildAt(0), Button.class));
        assertEquals("com.miribex.lidow", open.getComponent().getPackageName());
        Intent store = ShareAndHomeMenuTest.click(gift, find(list.getChildAt(1), Button.class));
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent carries the package in its id query parameter, which the web page URL
        // below reuses.
        assertTrue(store.getDataString().startsWith("market://details?id="));
        // With activity checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, so the store intent fails. The browser ResolveInfo registered
        // next is the only handler for the web page.
        shadowOf(gift.getApplication()).checkActivities(true); // no store app: the store's web page opens
        String page = "http://play.google.com/store/apps/details?id=" + store.getData().getQueryParameter("id");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Page";
        shadowOf(gift.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        assertEquals(page, ShareAndHomeMenuTest.click(gift, find(list.getChildAt(1), Button.class)).getDataString());

        // The home button finishes the screen, and a fresh instance finishes on the back key.
        gift.findViewById(R.id.top_home).performClick();
        assertTrue(gift.isFinishing());
        GiftRecommendActivity again = Robolectric.buildActivity(GiftRecommendActivity.class).setup().get();
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }

    @Test
    public void stickerScreenOpens() {
        MyStickerActivity sticker = Robolectric.buildActivity(MyStickerActivity.class).setup().get();
        ViewGroup content = sticker.findViewById(android.R.id.content);
        assertEquals("Stickers", ((TextView) content.getChildAt(0)).getText().toString());
        assertTrue(!sticker.isFinishing());
        // Opening the sticker screen starts no further activity.
        assertTrue(shadowOf(sticker).getNextStartedActivity() == null);
    }
}
