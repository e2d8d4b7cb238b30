/*
 * Loads banner and interstitial ads from several networks, moving to the next network when a load
 * fails. The banner constructor picks a network by weight from PopUpTask.Banner_Ratio and fills
 * the given layout; a failed AdMob banner falls back to Facebook, and a failed Facebook banner to
 * StartApp. The interstitial constructor calls RandomizeInterstitial, which starts the chain
 * AdMob, Facebook, StartApp, and back to AdMob after a StartApp failure. Whichever network loads
 * writes its name to the static loadedInterstitial, and Show displays that ad, clears the name and
 * starts the next load.
 */
package com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Ads;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class AdmobAds {

    Activity act;
    AdView adView;
    RelativeLayout mBannerView;
    Context mcontext;
    boolean flag = false;
    private com.facebook.ads.AdView adViewF;
    /**
     * interstitialAdF, startAppAd and interstitialAd are static, so Show on any instance displays
     * whichever ad the latest load stored.
     */
    public static com.facebook.ads.InterstitialAd interstitialAdF;
    String mUrl;
    public static StartAppAd startAppAd;
    public static InterstitialAd interstitialAd;
    /**
     * loadedInterstitial names the network whose interstitial last loaded, and Show reads it; empty
     * means none loaded since the last Show. interstitialIdIndex and bannerIdIndex are static, so
     * the rotation carries across instances.
     */
    public static String loadedInterstitial="";
    public static int interstitialIdIndex=0;
    public static int bannerIdIndex=0;


    /**
     * Loading begins at once, so Show has an effect only after a load callback has set
     * loadedInterstitial.
     */
    public AdmobAds(Activity context){
        mcontext=context;
        act=context;
        flag=true;
        RandomizeInterstitial();
    }


    /**
     * bannerView receives the ad view and is made visible once some network's banner loads.
     */
    public AdmobAds(Activity context, RelativeLayout bannerView){
        mcontext=context;
        act=context;
        mBannerView=bannerView;
        RandomizeBanner();
    }

    private void ShowBanner(AdSize adSize) {
        adView = new AdView(mcontext);
        adView.setAdSize(adSize);
        // Holds a single ad unit id, or a comma-separated list of ids.
        String aView=PopUpTask.Admob_banner;
        // With a comma-separated list, successive banners rotate through the first three ids using
        // bannerIdIndex. For example, "a,b,c" gives a, b, c, a, and so on, and "a,b" gives a, b, a.
        if(aView.indexOf(",")!=-1) {
            String[] aBanners = aView.split(",");

            int length = aBanners.length;
            // Restarts the rotation when the index points past a shorter list. For example, with
            // "a,b" and index 2, the index resets to 0 and a is used.
            if (bannerIdIndex >= length) {
                bannerIdIndex = 0;
            }

            // The loop body runs at most once: every branch breaks, and i starts at bannerIdIndex,
            // so aBanners[i] is the id for the current slot.
            for (int i = bannerIdIndex; i < length; i++) {
                if (bannerIdIndex == 0) {
                    adView.setAdUnitId(aBanners[i]);
                    bannerIdIndex = 1;
                    break;
                }
                if (bannerIdIndex == 1) {
                    adView.setAdUnitId(aBanners[i]);
                    bannerIdIndex = 2;
                    break;
                }
                if (bannerIdIndex == 2) {
                    adView.setAdUnitId(aBanners[i]);
                    bannerIdIndex = 0;
                    break;
                }
            }

        }else {
            adView.setAdUnitId(aView);
        }

        AdRequest ar = new AdRequest.Builder().build();
        adView.loadAd(ar);
        // On success the container is shown centered. On failure the Facebook banner is tried in
        // the same container.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded(){
                mBannerView.setVisibility(View.VISIBLE);
                mBannerView.setGravity(Gravity.CENTER_HORIZONTAL);
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                ShowFacebookAds();
                super.onAdFailedToLoad(i);
            }
        };

        adView.setAdListener(adListener);
        // Clears earlier banners so repeated calls don't stack views. The Facebook fallback adds
        // its view beside this one without clearing.
        mBannerView.removeAllViews();
        mBannerView.addView(adView);
    }


    private void ShowFacebookAds() {

        // A fixed 50dp-high Facebook banner using PopUpTask.Facebook_banner. It is added to the
        // container before it loads.
        adViewF = new com.facebook.ads.AdView(mcontext, PopUpTask.Facebook_banner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        mBannerView.addView(adViewF);



        adViewF.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A Facebook error moves on to a StartApp banner in the same container.
                ShowStartAppAds();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                mBannerView.setVisibility(View.VISIBLE);
                mBannerView.setGravity(Gravity.CENTER_HORIZONTAL);
                adViewF.setGravity(Gravity.CENTER_HORIZONTAL);
            }

            @Override
            public void onAdClicked(Ad ad) {


            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        adViewF.loadAd();

    }

    private void ShowStartAppAds() {

        // Initializes the StartApp SDK with PopUpTask.Dev_id and App_id and turns off its splash
        // and automatic interstitials. If that throws, the catch runs the same steps with the
        // literal ids.
        try {
            StartAppSDK.init(act, PopUpTask.Dev_id, PopUpTask.App_id, false);
            StartAppAd.disableSplash();
            StartAppAd.disableAutoInterstitial();
        } catch (Exception e){

            StartAppSDK.init(act, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", false);
            StartAppAd.disableSplash();
            StartAppAd.disableAutoInterstitial();
        }

        Banner startAppBanner = new Banner(mcontext);
        mBannerView.setVisibility(View.VISIBLE);
        // WRAP_CONTENT makes the container's height follow the StartApp banner.
        mBannerView.getLayoutParams().height =       LinearLayout.LayoutParams.WRAP_CONTENT;
        mBannerView.setGravity(Gravity.CENTER);
        mBannerView.addView(startAppBanner);
    }

    //<--------interstitial------------>



    public void AdmobAdsInterstitialAd(){

        // Each call builds a new InterstitialAd and replaces the static one, so an earlier loaded
        // AdMob ad can no longer be reached from Show.
        interstitialAd = new InterstitialAd(mcontext);
        String aInterstitial=PopUpTask.Admob_interstitial;
        // Same three-way rotation, driven by interstitialIdIndex. With fewer than three entries the
        // slots wrap around, so "a,b" gives a, b, a.
        if(aInterstitial.indexOf(",")!=-1) {
            String[] aInterstitials = aInterstitial.split(",");
            String first = aInterstitials[0];
            // The modulo keeps short lists in range. With "a,b", 1 % 2 gives b and 2 % 2 gives a
            // for the third slot.
            String second = aInterstitials[1 % aInterstitials.length];
            String third = aInterstitials[2 % aInterstitials.length];

            if (interstitialIdIndex == 0) {
                interstitialIdIndex = 1;
                interstitialAd.setAdUnitId(first);
            } else if (interstitialIdIndex == 1) {
                interstitialIdIndex = 2;
                interstitialAd.setAdUnitId(second);
            } else if (interstitialIdIndex == 2) {
                interstitialIdIndex = 0;
                interstitialAd.setAdUnitId(third);
            }
        }else {
            interstitialAd.setAdUnitId(aInterstitial);
        }


        AdRequest ar = new AdRequest.Builder().addTestDevice(
               ""
        ).build();
        interstitialAd.loadAd(ar);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Records the network only when the ad reports loaded, which is what lets Show
                // pick AdMob.
                if(interstitialAd.isLoaded()){
                    loadedInterstitial = "admob";
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                  // An AdMob failure goes straight to Facebook, with no AdMob retry at this point.
                  loadFbInterstitialAds();

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });

    }


    //------------------- Adcolony------------------




    private void loadAdColonyInterstitialAds(){

    }



    //--------------------Facebook------------------


    private void loadFbInterstitialAds() {

        // Uses PopUpTask.Facebook_interstitial. A load error continues to StartApp, and a
        // successful load marks Facebook as ready.
        interstitialAdF = new com.facebook.ads.InterstitialAd(mcontext, PopUpTask.Facebook_interstitial);
        interstitialAdF.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                loadStartAppInterstitialAds();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loadedInterstitial = "facebook";
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }
        });
        interstitialAdF.loadAd();
    }


    //-------------------StartApp------------------------

    private void loadStartAppInterstitialAds() {

        // The same SDK setup as the StartApp banner path, with the same literal-id retry on an
        // exception.
        try {
            StartAppSDK.init(act, PopUpTask.Dev_id, PopUpTask.App_id, false);
            StartAppAd.disableSplash();
            StartAppAd.disableAutoInterstitial();
        } catch (Exception e){

            StartAppSDK.init(act, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", false);
            StartAppAd.disableSplash();
            StartAppAd.disableAutoInterstitial();
        }
        // On success "startAppAd" is recorded, which Show matches ignoring case. On failure the
        // chain restarts at AdMob, so when every network keeps failing, loading keeps cycling.
        startAppAd = new StartAppAd(mcontext);
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC, new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                loadedInterstitial = "startAppAd";
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                AdmobAdsInterstitialAd();
            }
        });

    }


    /**
     * Does nothing until a load callback has set loadedInterstitial. The names compared here have
     * to match the strings those callbacks write.
     */
    public void Show() {
        if(!loadedInterstitial.equalsIgnoreCase("")) {
           try {
               if (loadedInterstitial.equalsIgnoreCase("admob") && interstitialAd != null) {
                   interstitialAd.show();

               } else if (loadedInterstitial.equalsIgnoreCase("facebook") && interstitialAdF != null) {
                   interstitialAdF.show();
               } else if (loadedInterstitial.equalsIgnoreCase("startAppAd") && startAppAd != null) {
                   startAppAd.showAd();
               }
               // The shown ad is used up until the next one loads.
               loadedInterstitial = "";
               // Starts the next load right after showing, so an ad can be ready for the following
               // Show.
               RandomizeInterstitial();
           }catch (NullPointerException e){

            }
        }

    }


    /**
     * Draws the banner network with weights parsed from Banner_Ratio entries 0, 2 and 3, so the
     * array needs at least four entries. If the array is null, empty or has a non-numeric entry,
     * rValue stays empty and no banner is shown.
     */
    public void  RandomizeBanner (){
        RandomCollection rand = new RandomCollection();

        String rValue = "";
        try {
            if (PopUpTask.Banner_Ratio != null && !(PopUpTask.Banner_Ratio.length==0)) {

                rand.add(Integer.parseInt(PopUpTask.Banner_Ratio[0]), "Admob");
                rand.add(Integer.parseInt(PopUpTask.Banner_Ratio[2]), "Facebook");
                rand.add(Integer.parseInt(PopUpTask.Banner_Ratio[3]), "StartApp");
                rValue = (String) rand.next();
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

        if (rValue.equals("Admob")) {
            ShowBanner(AdSize.SMART_BANNER);
        } else if (rValue.equals("Facebook")) {
            ShowFacebookAds();
        } else if (rValue.equals("StartApp")) {
            ShowStartAppAds();
        }

    }

    /**
     * Every drawn name loads through AdmobAdsInterstitialAd. The draw only matters when nothing
     * matches, in which case nothing loads. Interstitial_Ratio needs at least four numeric
     * entries.
     */
    public void RandomizeInterstitial(){
        RandomCollection rand = new RandomCollection();
        String rValue = "";
        // A null or empty ratio array, or a non-numeric entry, leaves rValue empty, so no
        // interstitial load is started and Show stays idle.
        try {
            if (PopUpTask.Interstitial_Ratio != null && !(PopUpTask.Interstitial_Ratio.length==0)) {

                rand.add(Integer.parseInt(PopUpTask.Interstitial_Ratio[0]), "Admob");
                rand.add(Integer.parseInt(PopUpTask.Interstitial_Ratio[1]), "Adcolony");
                rand.add(Integer.parseInt(PopUpTask.Interstitial_Ratio[2]), "Facebook");
                rand.add(Integer.parseInt(PopUpTask.Interstitial_Ratio[3]), "StartApp");

                rValue = (String) rand.next();
            }
        }catch (NumberFormatException e){
           e.printStackTrace();
        }

        if (rValue.equals("Admob")) {
           AdmobAdsInterstitialAd();
        } else if (rValue.equals("Adcolony")) {
            AdmobAdsInterstitialAd();
        } else if (rValue.equals("Facebook")) {
            AdmobAdsInterstitialAd();
        } else if (rValue.equals("StartApp")) {
            AdmobAdsInterstitialAd();
        }
    }

}
