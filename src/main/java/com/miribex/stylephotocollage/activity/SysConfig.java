/*
 * Holds static app settings: fixed identifiers and names, dp screen-height checks for ad display
 * and pad layout, and a network check. Output image sizes come either from a stored
 * "Setting"/"ImgQuality" value or from a quality word combined with the device's memory class. A
 * save size is kept in the "Config" preferences through instance methods, so those need a
 * SysConfig object.
 */
package com.miribex.stylephotocollage.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.miribex.stylephotocollage.Application.StylePhotoCollageApplication;

import org.aurona.lib.store.StoreUtil;
import org.aurona.lib.sysutillib.PreferencesUtil;
import org.aurona.lib.sysutillib.ScreenInfoUtil;

public class SysConfig {
    public final static String SaveDir = "SnapPhotoCollageMaker";
    public final static String admob_id = "";
    public final static String facebook_square_bannerad_id = "";
    public final static String facebook_frame_bannerad_id = "";
    public final static String snap_admob_immedia_id = "YOUR_ADMOB_INTERSTITIAL_ID";
    public final static String collage_admob_immedia_id = "YOUR_ADMOB_INTERSTITIAL_ID";
    public final static String square_admob_immedia_id = "YOUR_SQUARE_ADMOB_INTERSTITIAL_ID";
    public final static String app_id = "com.miribex.stylephotocollage";
    public final static String flurry_id = "YOUR_FLURRY_API_KEY";

    /**
     * File name and key shared by setSavePix and getSavePix.
     */
    static final String prefsName = "Config";
    static final String key_save_pix = "key_save_pix";

    /**
     * True only when the screen height is above 480dp. A height of exactly 480 returns false.
     */
    public static boolean isShowAd(Context context) {
        boolean show = false;
        int height = ScreenInfoUtil.screenHeightDp(context);
        if (height > 480) {
            show = true;
        }
        return show;
    }

    public static String getAppid()
    {
        return app_id;
    }

    /**
     * Returns 960 when the setting is absent or not an integer.
     */
    public static int getImageQuality(){
        int quality = 960;
        String rateString = StoreUtil.get(StylePhotoCollageApplication.getContext(), "Setting","ImgQuality");
        if(rateString != null){
            try{
                quality = Integer.parseInt(rateString);
            }catch (Exception e){}
        }
        return quality;
    }

    /**
     * quality must not be null. Matching uses contains, and the low-memory check comes before the
     * large one. For example, "high" on a large-memory device gives 1280, and any unknown word
     * gives 960.
     */
    public static int getImageQuality(String quality)
    {
        int screenwidth = 800;

        if(quality.contains("high")){
            if(StylePhotoCollageApplication.isLowMemoryDevice())
            {
                screenwidth = 800;
            }
            else if(StylePhotoCollageApplication.isLargeMemoryDevice())
            {
                screenwidth = 1280;
            }
            else {
                screenwidth = 960;
            }
        }else if(quality.contains("middle")){
            if(StylePhotoCollageApplication.isLowMemoryDevice())
            {
                screenwidth = 600;
            }
            else if(StylePhotoCollageApplication.isLargeMemoryDevice())
            {
                screenwidth = 960;
            }
            else {
                screenwidth = 800;
            }
        }else if(quality.contains("lower")){
            if(StylePhotoCollageApplication.isLowMemoryDevice())
            {
                screenwidth = 480;
            }
            else if(StylePhotoCollageApplication.isLargeMemoryDevice())
            {
                screenwidth = 800;
            }
            else {
                screenwidth = 612;
            }
        }else {
            screenwidth = 960;
        }

        return screenwidth;
    }

    //判斷是否有網路連接
    public static boolean checkNetwork(Context context) {
        // A null context returns false instead of throwing.
        if (context == null)
            return false;

        ConnectivityManager con = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (con != null) {
            NetworkInfo infoWifi = null;
            if (con != null  ) {
                infoWifi = con.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            }
            NetworkInfo infoMobile = null;
            if (con != null  ) {
                infoMobile = con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            }

            // True if either Wi-Fi or mobile is connected or connecting. The non-short-circuit |
            // evaluates both sides, with the same result.
            return (infoWifi != null && infoWifi.isConnectedOrConnecting()) |
                    (infoMobile != null && infoMobile.isConnectedOrConnecting());
        }
        return false;
    }

    public void setSavePix(Context context, int pix){
        PreferencesUtil.save(context, prefsName, key_save_pix, String.valueOf(pix));
    }

    /**
     * Defaults to 612 when unset or unparseable.
     */
    public int getSavePix(Context context){
        String pixString = PreferencesUtil.get(context, prefsName, key_save_pix);
        int pix = 612;
        if(pixString != null){
            try{
                pix = Integer.parseInt(pixString);
            }catch (Exception e){}
        }
        return pix;
    }

    /**
     * ShareActivity uses this to pick the pad layout. The threshold is 800dp of height, inclusive.
     */
    public static boolean isPadScreenMode(Context context){
        int height = ScreenInfoUtil.screenHeightDp(context);
        if(height >= 800){
            return true;
        }
        return false;
    }
}
