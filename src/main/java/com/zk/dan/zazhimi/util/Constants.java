/*
 * Holds app-wide string constants: app ids, ad position ids and key names.
 */
package com.zk.dan.zazhimi.util;

public class Constants {
    public static final String APPID = "YOUR_APP_ID";
    public static final  String WX_APP_ID="YOUR_WX_APP_ID";
    //广告PosId
     public static String  BannerPosID="YOUR_BANNER_POS_ID";
     public static String  SplashPosID="YOUR_SPLASH_POS_ID";
     public static String  ScreenPosID="YOUR_SCREEN_POS_ID";

    public static String  BannerPosID1="YOUR_BANNER_POS_ID_1";
    public static String  ScreenPosID1="YOUR_SCREEN_POS_ID_1";
    /**
     * Unlike APPID and WX_APP_ID, these fields are not final and can be reassigned at runtime.
     */
    public static String CLICKTIMES = "clickTimes";
    public static String  WEBISNEEDBACK="webIsNeedBack";
    public static String  FIRSTOPENAPP="FirstOpenAPP";
}
