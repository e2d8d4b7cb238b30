/*
 * Stand-in for the Google Mobile Ads SDK, which is not rebuilt here. A banner is a plain view that
 * names its network and unit id. A load answers later on the main thread: it succeeds with a unit
 * id and fails without one.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId = "";
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId.isEmpty()) {
                    adListener.onAdFailedToLoad(3);
                } else {
                    setText("AdMob banner " + adUnitId);
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
