/*
 * Holds shared static string values for app identifiers, position IDs and flag names, read
 * straight through the class.
 */
package com.android.core.util;

public class Constants {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static final String APPID = "YOUR_APP_ID";
    /**
     * Unlike the two IDs above, these fields and all below lack final, so any code may reassign
     * them at runtime for every later reader.
     */
    public static String SplashPosID = "YOUR_SPLASH_POS_ID";
    public static String BannerPosID = "YOUR_BANNER_POS_ID";
    public static String ScreenPosID = "YOUR_SCREEN_POS_ID";

    public static String BannerPosID1 = "YOUR_BANNER_POS_ID_1";
    public static String ScreenPosID1 = "YOUR_SCREEN_POS_ID_1";

    public static String FIRSTOPENAPP = "FirstOpenAPP";
    public static String CLICKTIMES = "clickTimes";
    public static String WEBISNEEDBACK = "webIsNeedBack";
    public static String ISAGREEDPOLICY = "isAgreedPolicy";
}
