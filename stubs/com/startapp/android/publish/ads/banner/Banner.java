/*
 * Stand-in for the StartApp SDK, which is not rebuilt here. A banner is a plain view that
 * names its network and the app id that the SDK was started with.
 */
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Banner extends TextView {
    public Banner(Context context) {
        super(context);
        setText("StartApp banner " + StartAppSDK.appId);
    }
}
