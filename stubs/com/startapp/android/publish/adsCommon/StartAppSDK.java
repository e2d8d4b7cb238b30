/*
 * Stand-in for the StartApp SDK, which is not rebuilt here. It keeps the ids it was started
 * with; its ads load with an app id and fail without one.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static String appId = "";

    public static void init(Context context, String devId, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }
}
