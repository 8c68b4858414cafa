/*
 * Builds a focusable popup menu, inflated from a layout, with rows for rating the app, opening
 * feedback, following on Instagram and sharing a store link. The constructor calls initView before
 * setContentView, so the inflated root exists before it is attached and sized. The
 * hasOpenFeedbackAlready flag passed in decides whether the warning icon starts hidden, and the
 * feedback row hides it on its first tap. Each row's click listener acts directly on the host
 * activity, which is also used for inflation, dialogs and starting intents.
 */
package com.miribex.stylephotocollage.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TableRow;

import com.miribex.stylephotocollage.Application.StylePhotoCollageApplication;
import com.redniz.snapcamphoto.R;

import org.aurona.lib.feedback.Feedback;
import org.aurona.lib.rate.pop.AppRate;
import org.aurona.lib.share.ShareOtherApp;
import org.aurona.lib.store.StoreUtil;
import org.aurona.lib.sysutillib.ScreenInfoUtil;

public class MenuPopWindow extends PopupWindow {

    private LayoutInflater inflater;
    private Activity hostActivity = null;
    private FrameLayout mFrameout;

    /**
     * Only held by this instance; it is not persisted here, so each new popup depends on the value
     * the caller passes in.
     */
    private boolean hasOpenFeedbackAlready = false;
    private Feedback feedback;

    private ImageView img_warn;
    private TableRow feedbackFrameLayout;
    private TableRow followFrameLayout;
    private TableRow adjustFrameLayout;
    private TableRow shareFrameLayout;
    private TableRow aboutFrameLayout;


    public MenuPopWindow(Activity hostActivity, Feedback feedback, boolean hasOpenFeedbackAlready) {
        super(hostActivity);
        this.hostActivity = hostActivity;
        this.feedback = feedback;
        this.hasOpenFeedbackAlready = hasOpenFeedbackAlready;

        initView();
        // Focusable plus outside-touchable lets a tap outside the popup or the back key dismiss
        // it.
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(mFrameout);
        // Fixed width of 210 dp converted to pixels for the current screen density; the height
        // follows the inflated rows.
        setWidth(ScreenInfoUtil.dip2px(hostActivity, 210));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background is set because older PopupWindow versions only dismiss on outside
        // touches when one is present.
        setBackgroundDrawable(new BitmapDrawable());
    }


    public void initView() {
        inflater = (LayoutInflater) hostActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mFrameout = (FrameLayout) inflater.inflate(R.layout.menu_popwindow, null);
        // The root must be focusable in touch mode to receive key events, which the listener below
        // needs in order to see the menu key.
        mFrameout.setFocusable(true);
        mFrameout.setFocusableInTouchMode(true);
        mFrameout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Pressing the menu key while the popup shows closes it; returning false leaves
                // the event unconsumed so other handlers still see it.
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_MENU)) {
                    if (isShowing()) {
                        dismiss();
                    }
                }

                return false;
            }
        });

        adjustFrameLayout = (TableRow) mFrameout.findViewById(R.id.adjust_us);
        adjustFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a rating dialog from the library's string resources and shows it on the
                // host activity.
                AppRate appRate = new AppRate(hostActivity);
                appRate.setMessage(hostActivity.getString(com.miribex.libsquare.R.string.rate_msg));
                appRate.setBtOkText(hostActivity.getString(com.miribex.libsquare.R.string.rate_ok));
                appRate.setBtCandelText(hostActivity.getString(com.miribex.libsquare.R.string.rate_dismiss));
                appRate.setTitle(hostActivity.getString(com.miribex.libsquare.R.string.rate_title));
                appRate.showRate();
            }
        });
        feedbackFrameLayout = (TableRow) mFrameout.findViewById(R.id.feedback_us);
        feedbackFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap hides the warning icon and flips the flag so later taps skip this
                // step.
                if (!hasOpenFeedbackAlready) {
                    img_warn.setVisibility(View.INVISIBLE);
                    hasOpenFeedbackAlready = true;
                }
                // Writes the "Opend" marker under the feedback_time key only when nothing is
                // stored yet, so an existing value is never overwritten.
                if (StoreUtil.get(StylePhotoCollageApplication.getContext(), "feedback_time",
                        "saveValue") == null) {
                    StoreUtil.save(StylePhotoCollageApplication.getContext(), "feedback_time",
                            "saveValue", "Opend");
                }
                feedback.startFeedback();
            }
        });
        followFrameLayout = (TableRow) mFrameout.findViewById(R.id.follow_us);
        followFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the app installed, an explicit intent targets its package; if starting it
                // throws, the same address is opened with a plain view intent.
                boolean installed = ShareOtherApp.isInstagramInstall(hostActivity);
                if (installed) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://instagram.com/_u/exampleapp"));
                        intent.setPackage("com.instagram.android");

                        hostActivity.startActivity(intent);
                        return;
                    } catch (Exception e) {
                        Uri uri = Uri.parse("http://instagram.com/_u/exampleapp");
                        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                        hostActivity.startActivity(likeIng);
                    }
                } else {
                    // Without the app, any viewer may handle the address; every exception is
                    // swallowed, so when nothing can open it the tap does nothing.
                    try {
                        Uri uri = Uri.parse("http://instagram.com/_u/exampleapp");
                        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                        hostActivity.startActivity(likeIng);
                    } catch (Exception e) {
                    } catch (Throwable t) {

                    }
                }
            }
        });
        shareFrameLayout = (TableRow) mFrameout.findViewById(R.id.share_us);
        shareFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands a fixed title and promotional text with the store address to
                // ShareOtherApp.toOtherApp.
                ShareOtherApp.toOtherApp(hostActivity, null, "InstaCollage", "InstaCollage:The unique collage maker currently,you can be different.get it from Google play\uff1a https://play.google.com/store/apps/details?id=com.miribex.stylephotocollage");
            }
        });
        // Looked up last, but the feedback listener reads it only on click, after initView has
        // returned, so the reference is already set by then.
        img_warn = (ImageView) mFrameout.findViewById(R.id.img_warn);
        if (hasOpenFeedbackAlready) {
            img_warn.setVisibility(View.INVISIBLE);
        }
    }
}
