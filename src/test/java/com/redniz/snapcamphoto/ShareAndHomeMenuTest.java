/*
 * Opens the share screen on a saved JPEG, and the home screen's menu and items, then clicks each
 * control and checks the intent it starts, the toasts and the stored marks. install registers
 * package entries with the shadow package manager, which decides whether a control opens an app,
 * its store page, or only a toast. click runs the main looper after each press, so that posted
 * starts are recorded before the shadow is read. One test switches to a Chinese locale, so the
 * default locale is captured when the test object is built and restored after each test.
 */
package com.redniz.snapcamphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miribex.instaboxsnap.activity.HomeActivity;
import com.miribex.stylephotocollage.activity.ShareActivity;

import java.io.File;
import java.util.Locale;

import org.aurona.lib.store.StoreUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The share screen, the home menu, the rate item and the splash item. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndHomeMenuTest {
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // Registers only a package name and an empty ApplicationInfo with the shadow package
        // manager, with no activities declared.
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    static Intent click(Activity activity, View view) {
        view.performClick();
        // Clicks may post their work, and idle runs it so the start is recorded; the method
        // returns null when nothing was started.
        TestUi.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private Uri savedJpeg() throws Exception {
        File file = new File(app().getExternalFilesDir(null), "shared.jpg");
        // This is an 80 x 60 blue JPEG in the app's external files directory; its file Uri is what
        // every send intent must carry.
        return Uri.fromFile(TestPhotos.jpeg(file, 80, 60, Color.BLUE));
    }

    private ShareActivity share(Uri uri) {
        // The share screen takes the image as a string extra named uri, not as a parcelable Uri.
        Intent intent = new Intent(app(), ShareActivity.class).putExtra("uri", uri.toString());
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    private static void assertImageSend(Intent sent, String pkg, Uri uri) {
        assertNotNull(sent);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // pkg is null for a chooser's inner send intent, which names no app.
        assertEquals(pkg, sent.getPackage());
        assertEquals("image/*", sent.getType());
        assertEquals(uri, sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareScreenSendsTheImageToEachApp() throws Exception {
        Uri uri = savedJpeg();
        // All five default share targets are installed first, so each button starts its app
        // instead of showing a toast.
        for (String pkg : new String[] {"com.instagram.android", "com.facebook.katana", "com.twitter.android",
                "com.whatsapp", "jp.naver.line.android"}) {
            install(pkg);
        }
        ShareActivity a = share(uri);
        Bitmap preview = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.share_top_preview)).getDrawable()).getBitmap();
        assertTrue(preview.getWidth() > 0 && preview.getHeight() > 0);

        assertImageSend(click(a, a.findViewById(R.id.share_instagram)), "com.instagram.android", uri);
        assertImageSend(click(a, a.findViewById(R.id.share_facebook)), "com.facebook.katana", uri);
        Intent twitter = click(a, a.findViewById(R.id.share_twitter));
        assertImageSend(twitter, "com.twitter.android", uri);
        // Of these targets, only Twitter also gets a hashtag as its text.
        assertEquals("#InstaBox", twitter.getStringExtra(Intent.EXTRA_TEXT));
        assertImageSend(click(a, a.findViewById(R.id.shareWhatsApp)), "com.whatsapp", uri);
        assertImageSend(click(a, a.findViewById(R.id.shareLine)), "jp.naver.line.android", uri);

        Intent email = click(a, a.findViewById(R.id.shareEmail));
        // Email goes through a chooser whose inner intent uses the rfc822 mail type and carries
        // the same stream.
        assertEquals(Intent.ACTION_CHOOSER, email.getAction());
        Intent mail = email.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals(uri, mail.getParcelableExtra(Intent.EXTRA_STREAM));

        Intent more = click(a, a.findViewById(R.id.share_more));
        assertEquals(Intent.ACTION_CHOOSER, more.getAction());
        assertImageSend((Intent) more.getParcelableExtra(Intent.EXTRA_INTENT), null, uri);

        a.findViewById(R.id.share_save).performClick();
        // Save starts nothing; it only reports the path of the file that already exists.
        assertEquals("SaveTo:" + uri.getPath(), ShadowToast.getTextOfLatestToast());

        Intent home = click(a, a.findViewById(R.id.share_home));
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP goes back to an existing home screen instead of stacking a new one on top.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        a.findViewById(R.id.share_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void missingAppIsToldAndRecommendationOpensStoreOrApp() throws Exception {
        ShareActivity a = share(savedJpeg());
        // No package is installed in this test, so Facebook starts nothing and the toast names it.
        assertNull(click(a, a.findViewById(R.id.share_facebook)));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Facebook"));

        Intent store = click(a, a.findViewById(R.id.recommend_cta));
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // While the recommended app is not installed, the button opens its store details page;
        // once it is installed, the same button launches the app.
        assertTrue(store.getDataString().endsWith("details?id=com.miribex.lidow"));
        install("com.miribex.lidow");
        Intent open = click(a, a.findViewById(R.id.recommend_cta));
        assertEquals("com.miribex.lidow", open.getComponent().getPackageName());
    }

    @Test
    public void chineseLocaleSwapsTheFiveSlots() throws Exception {
        // The qualifiers switch the resources and the default locale switches the checks made in
        // code, so the labels and the targets change together.
        RuntimeEnvironment.setQualifiers("zh-rCN");
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        // These are the targets for the five slots in order; com.tencent.mm fills both the first
        // and the third slot.
        String[] pkgs = {"com.tencent.mm", "com.sina.weibo", "com.tencent.mm", "com.tencent.mobileqq", "com.qzone"};
        for (String pkg : pkgs) {
            install(pkg);
        }
        Uri uri = savedJpeg();
        ShareActivity a = share(uri);
        // The first slot's label changes along with its target.
        assertEquals("微信", ((TextView) a.findViewById(R.id.facebook_text)).getText().toString());
        int[] slots = {R.id.share_facebook, R.id.share_twitter, R.id.shareWhatsApp, R.id.shareEmail, R.id.shareLine};
        for (int i = 0; i < slots.length; i++) {
            assertImageSend(click(a, a.findViewById(slots[i])), pkgs[i], uri);
        }
        Intent moments = click(a, a.findViewById(R.id.shareWhatsApp));
        // The third slot's intent names a specific class in com.tencent.mm, one ending in
        // ShareToTimeLineUI.
        assertTrue(moments.getComponent().getClassName().endsWith("ShareToTimeLineUI"));
    }

    @Test
    public void shareWithoutUriFinishes() {
        // Only create runs here: without a uri extra, the screen is already finishing during
        // onCreate.
        assertTrue(Robolectric.buildActivity(ShareActivity.class).create().get().isFinishing());
    }

    private HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private PopupWindow openMenu(HomeActivity home) {
        home.findViewById(R.id.img_setting).performClick();
        // The menu is a PopupWindow, so it is read from the application shadow and not from the
        // activity's views.
        PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        return menu;
    }

    @Test
    public void homeMenuRows() {
        HomeActivity home = home();
        PopupWindow window = openMenu(home);
        View menu = window.getContentView();
        View warn = menu.findViewById(R.id.img_warn);
        // The unread mark shows until feedback has been opened once.
        assertEquals(View.VISIBLE, warn.getVisibility());
        Intent feedback = click(home, menu.findViewById(R.id.feedback_us));
        assertEquals(View.INVISIBLE, warn.getVisibility());
        // Opening feedback stores this value, with the spelling the code stores.
        assertEquals("Opend", StoreUtil.get(app(), "feedback_time", "saveValue"));
        assertNotNull(feedback);
        // The stored mark keeps the menu's unread mark hidden on the next home screen.
        assertEquals(View.INVISIBLE, openMenu(home()).getContentView().findViewById(R.id.img_warn).getVisibility());

        Intent follow = click(home, menu.findViewById(R.id.follow_us));
        assertEquals(Intent.ACTION_VIEW, follow.getAction());
        assertEquals("http://instagram.com/_u/exampleapp", follow.getDataString());
        // Without the app installed, the profile link names no package; after install, the intent
        // is pinned to that package.
        assertNull(follow.getPackage());
        install("com.instagram.android");
        assertEquals("com.instagram.android", click(home, menu.findViewById(R.id.follow_us)).getPackage());

        Intent chooser = click(home, menu.findViewById(R.id.share_us));
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals("text/plain", text.getType());
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));

        menu.findViewById(R.id.adjust_us).performClick();
        // The adjust row starts nothing; it opens a dialog instead.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        // A menu key sent to the popup's content dismisses the popup.
        assertTrue(!window.isShowing());
    }

    @Test
    public void rateItemOpensThisAppsStorePage() {
        HomeActivity home = home();
        home.findViewById(R.id.item_rate).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Intent store = click(home, dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The rate dialog's positive button opens this app's own store page, built from its
        // package name.
        assertEquals("market://details?id=" + app().getPackageName(), store.getDataString());
    }

    @Test
    public void splashItemOpensOtherAppOrItsStorePage() {
        HomeActivity home = home();
        Intent store = click(home, home.findViewById(R.id.item_splash));
        // Before the colour app is installed, the item opens its store page; afterwards it opens
        // that app's home activity.
        assertEquals("market://details?id=com.miribex.colorphoto", store.getDataString());
        install("com.miribex.colorphoto");
        Intent open = click(home, home.findViewById(R.id.item_splash));
        assertEquals("com.miribex.colorphoto.activity.HomeActivity", open.getComponent().getClassName());
    }
}
