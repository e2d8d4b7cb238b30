/*
 * Shared setup for the Robolectric tests. It starts ContentServer on Constants.classURL's port,
 * serving stubs/content, and restores the static lists and ad settings that tests change. It also
 * runs the main looper until a condition holds. All of this state is static and lasts through a
 * whole run, so each test calls reset first.
 */
package com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Ads.AdmobAds;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Ads.PopUpTask;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.LogicWork.ModelObjSaveArrayList;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Utility.Constants;

import java.io.IOException;
import java.net.BindException;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import server.ContentServer;

/** Starts the content stand-in once, resets the shared state, and runs the main looper. */
public final class TestSupport {
    /** The content stand-in's address, as Constants.classURL names it. */
    public static final String BASE = URI.create(Constants.classURL).resolve("/").toString();

    private TestSupport() {
    }

    public static void startContent() throws IOException {
        try {
            // The port is taken from classURL, so the app's requests and the server always use the
            // same one.
            ContentServer.start(URI.create(Constants.classURL).getPort(), Paths.get("stubs/content"));
        } catch (BindException alreadyRunning) {
            // Started by an earlier test of this run.
        }
    }

    public static void reset() throws IOException {
        startContent();
        // Only these three shared lists are cleared; a test that relies on another list starting
        // empty must clear it itself.
        ModelObjSaveArrayList.Model_VolleyResponseObjForClasses.clear();
        ModelObjSaveArrayList.Model_VolleyResponseObjForSubjects9th.clear();
        ModelObjSaveArrayList.Model_VolleyResponseObjForChapters.clear();
        // Non-empty ids, equal weights and a zero index give every ad test the same starting
        // point; AdsTest empties ids to force fallbacks.
        PopUpTask.Admob_banner = "admob-banner";
        PopUpTask.Admob_interstitial = "admob-interstitial";
        PopUpTask.Facebook_banner = "facebook-banner";
        PopUpTask.Facebook_interstitial = "facebook-interstitial";
        PopUpTask.App_id = "startapp-app";
        PopUpTask.Banner_Ratio = new String[]{"1", "1", "1", "1"};
        PopUpTask.Interstitial_Ratio = new String[]{"1", "1", "1", "1"};
        AdmobAds.loadedInterstitial = "";
        AdmobAds.bannerIdIndex = 0;
    }

    /** A link on this machine where nothing listens. */
    public static String deadLink() throws IOException {
        // Binding port 0 picks a free port, and closing the socket right away leaves nothing
        // listening there.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://localhost:" + socket.getLocalPort() + "/x.json";
        }
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of idle plus a 20 ms sleep make up the ten-second limit; the sleep gives
        // Volley's background threads time to post their results.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, so a condition met in the last round
        // still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
