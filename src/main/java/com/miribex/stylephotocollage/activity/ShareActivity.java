/*
 * Shows a preview of an image passed as the "uri" string extra, with buttons that hand that URI to
 * per-target share helpers. When the device language is Chinese, the same five button slots are
 * rewired to a different set of targets. Each resume fills a bundled recommendation card. A native
 * ad requested once in onCreate may replace that card: its load callback inflates the ad into
 * native_ad, hides recommend_ad, and recycles the preview and card bitmaps through
 * clearRecommendView. shareUri is read by every share listener, and the three bitmap fields are
 * owned and recycled here.
 */
package com.miribex.stylephotocollage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.miribex.instaboxsnap.activity.HomeActivity;
import com.miribex.stylephotocollage.Application.StylePhotoCollageApplication;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.redniz.snapcamphoto.R;
import com.umeng.analytics.MobclickAgent;

import org.aurona.lib.activity.FragmentActivityTemplate;
import org.aurona.lib.bitmap.BitmapCrop;
import org.aurona.lib.bitmap.BitmapUtil;
import org.aurona.lib.bitmap.output.share.ShareToApp;
import org.aurona.lib.bitmap.output.share.ShareToFacebook;
import org.aurona.lib.bitmap.output.share.ShareToInstagram;
import org.aurona.lib.bitmap.output.share.ShareToNoTagApp;
import org.aurona.lib.bitmap.output.share.ShareToQQ;
import org.aurona.lib.bitmap.output.share.ShareToQzone;
import org.aurona.lib.bitmap.output.share.ShareToWeChat;
import org.aurona.lib.bitmap.output.share.ShareToWeibo;
import org.aurona.lib.otherapp.OtherApp;
import org.aurona.lib.packages.AppPackages;
import org.aurona.lib.packages.OtherAppPackages;
import org.aurona.lib.sysutillib.LangInfoUtil;

/**
 * onCreate needs a non-empty "uri" extra, and initView must run before any ad callback touches the
 * views.
 */
public class ShareActivity extends FragmentActivityTemplate {
    /**
     * Parsed once in onCreate. Every share, save and email listener reads it, so it must be set
     * before any button can be clicked.
     */
    private Uri shareUri;
    /**
     * Owned by the activity. Both clearRecommendView and onDestroy may release it, so each checks
     * isRecycled first.
     */
    private Bitmap previewBitmap;

    /**
     * Decoded from assets on every onResume and recycled by clearRecommendView.
     */
    private Bitmap recommendIcon;
    private Bitmap recommendMain;
    private ImageView previewImageView;
    private ImageView recommendIconImageView;
    private ImageView recommendMainImageView;
    private TextView recommendTitleTextView;
    private TextView recommendTextTextView;

    /**
     * Container that inflateAd empties and refills with the ad view.
     */
    private FrameLayout native_ad ;
    private FrameLayout recommend_ad;
    /**
     * Created in loadNativeAd. addNativeAd proceeds only while this is non-null, and onDestroy
     * destroys it and sets it to null.
     */
    private NativeAd nativeAdFacebook;
    private ViewGroup facebookNativeView;
    private int AD_INDEX = 0;
    /**
     * Built only once per activity, so only the first ad that reaches inflateAd gets this view.
     */
    private AdChoicesView adChoicesView;
    private LayoutInflater inflater;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is chosen before setContentView. Any exception from the pad check is
        // swallowed, so the phone layout is the fallback.
        int layoutID = R.layout.activity_share;
        try{
            // isPadScreenMode is true when the screen height is at least 800dp.
            if(SysConfig.isPadScreenMode(StylePhotoCollageApplication.getContext())){
                layoutID = R.layout.activity_share_pad;
            }
        }catch (Exception e){}
        super.onCreate(savedInstanceState);
        setContentView(layoutID);

        String uri = getIntent().getStringExtra("uri");
        // A new instance has not set shareUri yet, so this rests on the extra. A null or empty
        // string finishes the activity.
        if(shareUri == null && (uri == null || uri.equals(""))){
            finish();
            // The return stops initView and the ad load from running without views or a URI.
            // onDestroy therefore guards on previewImageView.
            return;
        }
        shareUri = Uri.parse(uri);
        // The preview bitmap built here belongs to the activity until it is recycled.
        previewBitmap = BitmapCrop.CropItemImage(this, shareUri, 100);
        // Views must exist before loadNativeAd, because onAdLoaded writes into native_ad,
        // recommend_ad and previewImageView.
        initView();
        loadNativeAd();
    }

    public void initView(){

        native_ad = (FrameLayout)findViewById(R.id.native_ad);
        recommend_ad = (FrameLayout)findViewById(R.id.recommend_ad);
        TextView save_text = (TextView) findViewById(R.id.save_text);
        save_text.setTypeface(StylePhotoCollageApplication.uiTypeface);
        TextView instagram_text = (TextView) findViewById(R.id.instagram_text);
        instagram_text.setTypeface(StylePhotoCollageApplication.uiTypeface);
        TextView facebook_text = (TextView) findViewById(R.id.facebook_text);
        facebook_text.setTypeface(StylePhotoCollageApplication.uiTypeface);
        TextView twitter_text = (TextView) findViewById(R.id.twitter_text);
        twitter_text.setTypeface(StylePhotoCollageApplication.uiTypeface);
        TextView tx_whatsapp = (TextView) findViewById(R.id.tx_whatsapp);
        tx_whatsapp.setTypeface(StylePhotoCollageApplication.uiTypeface);
        TextView txEmail = (TextView) findViewById(R.id.txEmail);
        txEmail.setTypeface(StylePhotoCollageApplication.uiTypeface);
        TextView txLine = (TextView) findViewById(R.id.txLine);
        txLine.setTypeface(StylePhotoCollageApplication.uiTypeface);
        TextView more_text = (TextView) findViewById(R.id.more_text);
        more_text.setTypeface(StylePhotoCollageApplication.uiTypeface);

        findViewById(R.id.share_back).setOnClickListener(new BtnBackOnClickListener());
        findViewById(R.id.share_home).setOnClickListener(new homeOnClickListener());
        findViewById(R.id.share_save).setOnClickListener(new saveOnClickListener());
        findViewById(R.id.share_instagram).setOnClickListener(new instagramOnClickListener());
        findViewById(R.id.share_more).setOnClickListener(new moreOnClickListener());
        // Chinese mode keeps the layout ids of the default slots but swaps each slot's listener,
        // icon and label. Ids such as share_facebook then no longer match their target.
        if(LangInfoUtil.isLangChinese()){

            View share_wechat = findViewById(R.id.share_facebook);
            share_wechat.setOnClickListener(new wechatOnClickListener());
            ImageView img_facebook = (ImageView) findViewById(R.id.img_facebook);
            img_facebook.setImageResource(R.drawable.selector_share_wechat);
            facebook_text.setText("微信");

            View share_weibo = findViewById(R.id.share_twitter);
            share_weibo.setOnClickListener(new weiboOnClickListener());
            ImageView img_twitter = (ImageView) findViewById(R.id.img_twitter);
            img_twitter.setImageResource(R.drawable.selector_share_weibo);
            twitter_text.setText("微博");


            View shareMoment = findViewById(R.id.shareWhatsApp);
            shareMoment.setOnClickListener(new momentOnClickListener());
            ImageView img_whatsapp = (ImageView) findViewById(R.id.img_whatsapp);
            img_whatsapp.setImageResource(R.drawable.selector_share_moment);
            tx_whatsapp.setText("朋友圈");

            View shareQQ = findViewById(R.id.shareEmail);
            shareQQ.setOnClickListener(new qqOnClickListener());
            ImageView img_email = (ImageView) findViewById(R.id.img_email);
            img_email.setImageResource(R.drawable.selector_share_qq);
            txEmail.setText("QQ");

            View shareQzone = findViewById(R.id.shareLine);
            shareQzone.setOnClickListener(new qzoneOnClickListener());
            ImageView img_line = (ImageView) findViewById(R.id.img_line);
            img_line.setImageResource(R.drawable.selector_share_qzone);
            txLine.setText("QQ空间");
        }else{
            // Outside Chinese mode each slot gets its default listener. The wechat, weibo, moment,
            // qq and qzone listeners are never attached.
            findViewById(R.id.share_facebook).setOnClickListener(new facebookOnClickListener());
            findViewById(R.id.share_twitter).setOnClickListener(new twitterOnClickListener());
            findViewById(R.id.shareWhatsApp).setOnClickListener(new whatsAppOnClickListener());
            findViewById(R.id.shareLine).setOnClickListener(new lineOnClickListener());
            findViewById(R.id.shareEmail).setOnClickListener(new emailOnClickListener());
        }
        // Shows the bitmap built in onCreate. A later successful ad load clears this view again.
        previewImageView = (ImageView)findViewById(R.id.share_top_preview);
        previewImageView.setImageBitmap(previewBitmap);
        // These card views stay empty until onResume calls initRecommendView.
        recommendIconImageView = (ImageView)findViewById(R.id.recommend_icon_image);
        recommendMainImageView = (ImageView)findViewById(R.id.recommend_main_image);
        recommendTitleTextView = (TextView)findViewById(R.id.recommend_title);
        recommendTitleTextView.setTypeface(StylePhotoCollageApplication.uiTypeface);
        recommendTextTextView = (TextView)findViewById(R.id.recommend_text);
        recommendTextTextView.setTypeface(StylePhotoCollageApplication.uiTypeface);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics session; onPause must end it with the matching call.
        MobclickAgent.onResume(this);

        // Runs on every resume, so the card is refilled even after clearRecommendView emptied it.
        // The bitmap fields are reassigned each time.
        initRecommendView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initRecommendView() {
        // Both images come from the app's assets folder, not from the network.
        recommendIcon = BitmapUtil.getImageFromAssetsFile(getResources(),"recommend/lidow_icon.png");
        recommendMain = BitmapUtil.getImageFromAssetsFile(getResources(),"recommend/lidow_pic.jpg");
        recommendIconImageView.setImageBitmap(recommendIcon);
        recommendMainImageView.setImageBitmap(recommendMain);
        recommendMainImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        recommendTitleTextView.setText("Lidow");
        recommendTextTextView.setText(getResources().getString(com.miribex.libsquare.R.string.recommend_lidow));
        // The call-to-action passes a package and start page to OtherApp.openIntentOrInMarket.
        findViewById(R.id.recommend_cta).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherApp.openIntentOrInMarket(ShareActivity.this, AppPackages.getLidowPackage(), AppPackages.getLidowStartPage());
            }
        });
    }

    /**
     * Each bitmap is detached from its view before recycle, so no view draws a recycled bitmap.
     * The isRecycled checks let this run again from onDestroy after the ad callback has already
     * called it.
     */
    private void clearRecommendView(){
        previewImageView.setImageBitmap(null);
        if(previewBitmap != null && !previewBitmap.isRecycled()){
            previewBitmap.recycle();
        }
        previewBitmap = null;

        recommendIconImageView.setImageBitmap(null);
        if(recommendIcon != null && !recommendIcon.isRecycled()){
            recommendIcon.recycle();
        }
        recommendIcon = null;
        recommendMainImageView.setImageBitmap(null);
        if(recommendMain!= null && !recommendMain.isRecycled()){
            recommendMain.recycle();
        }
        recommendMain = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are missing when onCreate finished early without a uri
        if(previewImageView != null){
            // clearRecommendView already recycles previewBitmap and sets it to null, so the check
            // below finds nothing left to release.
            clearRecommendView();
            previewImageView.setImageBitmap(null);
        }
        if(previewBitmap != null && !previewBitmap.isRecycled()){
            previewBitmap.recycle();
        }
        previewBitmap = null;
        // Releases the ad SDK object so its callbacks cannot reach a destroyed activity.
        if (nativeAdFacebook != null) {
            nativeAdFacebook.destroy();
        }
        nativeAdFacebook =null;
    }



    private void loadNativeAd()
    {

        // Ads are requested only on API level 11 and above; older devices keep the recommendation
        // card.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)
        {
            nativeAdFacebook = new NativeAd(ShareActivity.this, "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID");
            nativeAdFacebook.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Failure only logs, so the recommendation card stays visible.
                    Log.v("facebook", "load ad fail");
                }
                @Override
                public void onAdLoaded(Ad ad) {
                    // The ad is shown first, and then the card and preview bitmaps are released.
                    // After this the preview image area is empty.
                    addNativeAd((NativeAd)ad);
                    clearRecommendView();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.v("facebook", "on ad click");

                }
            });
            // Exceptions from loadAd are swallowed, which leaves the card in place as on onError.
            try {
                nativeAdFacebook.loadAd();
            } catch (Exception e) {
            }



        }
    }

    /**
     * The method is synchronized on the activity. It does nothing once onDestroy has set
     * nativeAdFacebook to null or if loadNativeAd never created it.
     */
    public synchronized void addNativeAd(NativeAd ad){
        if(nativeAdFacebook!=null){
            if(nativeAdFacebook != null){
                // Drops the interaction registration of the previously held ad before the field
                // takes the loaded one.
                nativeAdFacebook.unregisterView();
                nativeAdFacebook = null;
            }

            nativeAdFacebook = ad;
            inflater = (LayoutInflater) this.getSystemService( LAYOUT_INFLATER_SERVICE );

            // Create native UI using the ad metadata.
            facebookNativeView = (ViewGroup) inflater.inflate(R.layout.ad_unit_share, null);
            // inflateAd fills the new view and then swaps it into native_ad.
            inflateAd(ad, facebookNativeView);

        }
    }


    /**
     * Copies the ad's text into the inflated layout and has the SDK helper load the icon and cover
     * into their ImageViews. The whole view is then registered for clicks and shown in place of
     * the card.
     */
    public void inflateAd(NativeAd nativeAd, ViewGroup view) {
        // Create native UI using the ad metadata.
        nativeAd.getAdSocialContext();
        ImageView nativeAdIcon = (ImageView) view.findViewById(R.id.icon_image);
        TextView nativeAdTitle = (TextView) view.findViewById(R.id.native_title);
        TextView nativeAdBody = (TextView) view.findViewById(R.id.native_text);
        ImageView nativeAdImage = (ImageView) view.findViewById(R.id.native_main_image);
        Button nativeAdCallToAction = (Button) view.findViewById(R.id.nativeAdCallToAction);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(View.VISIBLE);
        nativeAdTitle.setText(nativeAd.getAdTitle());
        nativeAdBody.setText(nativeAd.getAdBody());
        NativeAd.Image adIcon = nativeAd.getAdIcon();
        NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);
        NativeAd.Image adCoverImage = nativeAd.getAdCoverImage();
        NativeAd.downloadAndDisplayImage(adCoverImage, nativeAdImage);
        // Registering the root view makes clicks anywhere in the unit go to the ad.
        nativeAd.registerViewForInteraction(view);

        if(adChoicesView == null ){
            adChoicesView = new AdChoicesView(this,  nativeAd);
            // Index 0 makes the choices view the first child of the ad layout.
            view.addView(adChoicesView,0);
        }

        // INVISIBLE keeps the card's layout space, unlike GONE.
        recommend_ad.setVisibility(View.INVISIBLE);
        // Clearing first means a repeated call replaces the ad view instead of stacking a second
        // one.
        native_ad.removeAllViews();
        native_ad.addView(view);
        native_ad.setVisibility(View.VISIBLE);
    }

    private class homeOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent homeintent = new Intent(ShareActivity.this,HomeActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings back an existing HomeActivity and finishes the
            // activities above it, including this one.
            homeintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            homeintent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(homeintent);
        }
    }

    private class saveOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Writes nothing. It only reports the path of shareUri in a toast.
            Toast.makeText(ShareActivity.this, "SaveTo:" + shareUri.getPath(), Toast.LENGTH_LONG).show();
        }
    }

    private class instagramOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ShareToInstagram.shareImageFromUri(ShareActivity.this, shareUri, true);

        }
    }

    private class facebookOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ShareToFacebook.shareImageFromUri(ShareActivity.this, shareUri);
        }
    }

    private class twitterOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The generic helper takes a target package, a label and preset text. This target is
            // the only one here given non-empty text.
            ShareToApp.shareImageFromUri(ShareActivity.this, OtherAppPackages.twitterPackage, "shareTwitter", "#InstaBox",
                    shareUri);
        }
    }

    private class whatsAppOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ShareToApp.shareImageFromUri(ShareActivity.this, OtherAppPackages.whatsappPackage, "photo", "", shareUri);
        }
    }


    private class lineOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ShareToApp.shareImageFromUri(ShareActivity.this, OtherAppPackages.linePackage, "photo", "", shareUri);

        }
    }
    private class emailOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.putExtra(android.content.Intent.EXTRA_TEXT, "");
            i.putExtra(Intent.EXTRA_SUBJECT, "subject");
            i.putExtra(Intent.EXTRA_STREAM, shareUri);
            i.setType("image/*");
            i.setType("message/rfc822");
            startActivity(Intent.createChooser(i, "Choose Email Client"));
        }
    }


    private class moreOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Lets the system offer any app for the image, with no fixed target package.
            ShareToNoTagApp.shareImageFromUri(ShareActivity.this, shareUri);
        }
    }


    /**
     * This and the next four listeners are attached only in the Chinese branch of initView.
     */
    private class  wechatOnClickListener implements  View.OnClickListener{
        @Override
        public void onClick(View v) {
            ShareToWeChat.shareImageToWeChat(ShareActivity.this,shareUri,"");
        }
    }

    private class  qqOnClickListener implements  View.OnClickListener{
        @Override
        public void onClick(View v) {
            ShareToQQ.shareImageFromUri(ShareActivity.this, shareUri);
        }
    }

    private class  weiboOnClickListener implements  View.OnClickListener{
        @Override
        public void onClick(View v) {
            ShareToWeibo.shareImageFromUri(ShareActivity.this, shareUri);
        }
    }

    private class qzoneOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            ShareToQzone.shareImageFromUri(ShareActivity.this, shareUri);
        }
    }

    private class momentOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Uses the same helper class as the wechat listener but a separate method, again with
            // empty text.
            ShareToWeChat.shareImageToMoment(ShareActivity.this,shareUri,"");
        }
    }




}
