/*
 * Stand-in for the Facebook Audience Network SDK, which is not rebuilt here. A banner is a plain view that
 * names its network and placement id. A load answers later on the main thread: it succeeds with a
 * placement id and fails without one.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private final String placementId;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId.isEmpty()) {
                    adListener.onError(AdView.this, new AdError());
                } else {
                    setText("Facebook banner " + placementId);
                    adListener.onAdLoaded(AdView.this);
                }
            }
        });
    }
}
