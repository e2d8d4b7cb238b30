/*
 * Robolectric tests of AdmobAds, driven by the static ad settings in PopUpTask and AdmobAds. Each
 * test starts from the ids, equal ratios and zero banner index that TestSupport.reset sets.
 * AdmobAds's results appear only after the main looper runs, so the tests idle it or step it one
 * task at a time.
 */
package com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Ads.AdmobAds;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Ads.PopUpTask;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Activity activity;
    private RelativeLayout lay_adBanner;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        lay_adBanner = new RelativeLayout(activity);
        // It starts GONE so the first banner test can check that showing a banner makes it
        // visible.
        lay_adBanner.setVisibility(View.GONE);
        activity.setContentView(lay_adBanner);
    }

    /**
     * Builds a new AdmobAds, lets the main looper finish, and returns each child's text followed
     * by ';'. A child with empty text still shows as its own ';'. The layout is not cleared
     * between calls, so the tests call removeAllViews where only the new banner should count.
     */
    private String banner() {
        new AdmobAds(activity, lay_adBanner);
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < lay_adBanner.getChildCount(); i++) {
            shown.append(((TextView) lay_adBanner.getChildAt(i)).getText()).append(';');
        }
        return shown.toString();
    }

    @Test
    public void bannerShowsTheDrawnNetworkAndFallsBack() {
        // Weights 1,0,0,0 leave AdMob as the only network that can be drawn.
        PopUpTask.Banner_Ratio = new String[]{"1", "0", "0", "0"};
        assertEquals("AdMob banner admob-banner;", banner());
        assertEquals(View.VISIBLE, lay_adBanner.getVisibility());

        // With an empty AdMob id the banner falls back to Facebook; with the Facebook id also
        // empty it falls back to StartApp, which shows App_id.
        PopUpTask.Admob_banner = "";
        assertEquals(";Facebook banner facebook-banner;", banner());

        PopUpTask.Facebook_banner = "";
        assertEquals(";;StartApp banner startapp-app;", banner());
    }

    @Test
    public void bannerRulesRotateIdsAndSkipZeroWeights() {
        PopUpTask.Banner_Ratio = new String[]{"1", "0", "0", "0"};
        // A comma list is used one id per banner, in order, and wraps after the last; the position
        // is kept in AdmobAds.bannerIdIndex.
        PopUpTask.Admob_banner = "a,b,c";
        assertEquals("AdMob banner a;", banner());
        assertEquals("AdMob banner b;", banner());
        assertEquals("AdMob banner c;", banner());
        assertEquals("AdMob banner a;", banner());

        // With two ids the rotation goes back to the first.
        PopUpTask.Admob_banner = "a,b";
        // The index is static, so it is reset here to make the two-id rotation start at a,
        // whatever the three-id rotation left behind.
        AdmobAds.bannerIdIndex = 0;
        assertEquals("AdMob banner a;", banner());
        assertEquals("AdMob banner b;", banner());
        assertEquals("AdMob banner a;", banner());

        // Only Facebook has weight: AdColony's entry is not read, the others are never drawn.
        PopUpTask.Banner_Ratio = new String[]{"0", "5", "1", "0"};
        // Ten draws catch a zero-weight entry being picked; clearing the layout first keeps each
        // check to the new banner.
        for (int i = 0; i < 10; i++) {
            lay_adBanner.removeAllViews();
            assertEquals("Facebook banner facebook-banner;", banner());
        }

        // An empty ratio array leaves nothing to draw, so no banner is added.
        PopUpTask.Banner_Ratio = new String[0];
        lay_adBanner.removeAllViews();
        assertEquals("", banner());
    }

    @Test
    public void interstitialLoadsShowsAndLoadsTheNext() {
        // Constructing with only the activity loads an interstitial; after the looper idles,
        // loadedInterstitial names the network that loaded it.
        AdmobAds ads = new AdmobAds(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("admob", AdmobAds.loadedInterstitial);
        InterstitialAd shown = AdmobAds.interstitialAd;
        assertTrue(shown.isLoaded());

        // Show uses up the loaded ad and immediately puts a new InterstitialAd object in its
        // place, which is loaded once the looper runs.
        ads.Show();
        assertFalse(shown.isLoaded());
        assertNotSame(shown, AdmobAds.interstitialAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdmobAds.interstitialAd.isLoaded());

        // Two comma-separated ids load in turn as well.
        PopUpTask.Admob_interstitial = "a,b";
        for (int i = 0; i < 3; i++) {
            ads.Show();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("admob", AdmobAds.loadedInterstitial);
        }
    }

    @Test
    public void interstitialFallsBackThroughEveryNetworkToAdMob() {
        // Every network's id is emptied and the Facebook and StartApp objects are cleared, so each
        // fallback step can be seen as it creates its object.
        PopUpTask.Admob_interstitial = "";
        PopUpTask.Facebook_interstitial = "";
        PopUpTask.App_id = "";
        AdmobAds.interstitialAdF = null;
        AdmobAds.startAppAd = null;
        shadowOf(Looper.getMainLooper()).idle();
        new AdmobAds(activity);
        InterstitialAd first = AdmobAds.interstitialAd;

        // Each runOneTask advances one step: Facebook is tried, then StartApp, then AdMob again
        // with a fresh object, and nothing ends up loaded.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertNotNull(AdmobAds.interstitialAdF);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertNotNull(AdmobAds.startAppAd);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertNotSame(first, AdmobAds.interstitialAd);
        assertEquals("", AdmobAds.loadedInterstitial);

        // With a Facebook id back in place, the pending attempts load Facebook once the looper
        // idles.
        PopUpTask.Facebook_interstitial = "facebook-interstitial";
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("facebook", AdmobAds.loadedInterstitial);
    }
}
