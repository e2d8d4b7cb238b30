package com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Ads;

/**
 * The credentials that Cache sends with its requests.
 */
public class Helping2 {
    public static String admob_id = "YOUR_ADMOB_ID";
    public static String start_app_id = "YOUR_STARTAPP_ID";
}
