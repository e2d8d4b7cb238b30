package com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Ads;

/**
 * Ad settings. An AdMob id may be a comma list, which AdmobAds rotates. The ratios are the
 * weights of AdMob, AdColony, Facebook and StartApp, in that order.
 */
public class PopUpTask {
    public static String Admob_banner = "YOUR_ADMOB_BANNER_ID";
    public static String Admob_interstitial = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String Facebook_banner = "YOUR_FACEBOOK_BANNER_ID";
    public static String Facebook_interstitial = "YOUR_FACEBOOK_INTERSTITIAL_ID";
    public static String Dev_id = "YOUR_STARTAPP_DEV_ID";
    public static String App_id = "YOUR_STARTAPP_APP_ID";
    public static String Agent = "Mozilla/5.0 (Linux; Android)";
    public static String[] Banner_Ratio = {"1", "1", "1", "1"};
    public static String[] Interstitial_Ratio = {"1", "1", "1", "1"};
}
