package com.dradenex.coloring.crossstitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.ads.AdManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** The ad gates of KnittingApp and the start of the ad SDK after Home's consent check. */
@RunWith(RobolectricTestRunner.class)
public class AdGatesTest {
    private final KnittingApp app = KnittingApp.instance;

    @After
    public void tearDown() {
        // isVip is static and outlives the test, so it is reset for the tests after this one.
        KnittingApp.isVip = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The 2023-10-27 cutoff is long past on this host's real clock, so only the VIP gate can be driven here. */
    @Test
    public void interstitialsAreNotRequestedForVipUsers() {
        KnittingApp.isVip = true;
        app.loadInterstitialAd();
        idle();
        assertNull(app.interstitialAd);
        // 0 shows that no request was started at all, not only that none was loaded.
        assertEquals(0L, app.lastAdRequestTime);

        KnittingApp.isVip = false;
        app.loadInterstitialAd();
        idle();
        assertNotNull(app.interstitialAd);
    }

    @Test
    public void interstitialsAreNotShownWithin25SecondsOfTheLast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        app.loadInterstitialAd();
        idle();
        boolean[] closed = {false};
        // The cast gives the Java lambda the Kotlin Function0 type, and the lambda must return
        // Unit.INSTANCE.
        assertTrue(AdManager.getInstance().showInterstitial(activity, (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
            closed[0] = true;
            return kotlin.Unit.INSTANCE;
        }));
        idle();
        assertTrue(closed[0]);
        // the dismissed ad was replaced by a fresh one, but the last show was just now
        assertNotNull(app.interstitialAd);
        // false: less than 25 s have passed since the last show.
        assertFalse(app.showInterstitialAd(activity, null));
        // Moves the last show back 26 s, past the 25 s gap, instead of waiting on the clock.
        app.lastInterstitialTime -= 26000;
        assertTrue(app.showInterstitialAd(activity, null));
    }

    @Test
    public void homesConsentCheckStartsTheAdSdkAndSavesCanRequestAds() throws Exception {
        HostStartup.workManager();
        // Starts false, so the true below can only come from Home's consent check.
        assertFalse(app.getSharedPreferences("cross_stitch", 0).getBoolean("can_request_ads", false));
        Robolectric.buildActivity(HomeActivity.class).setup();
        // the SDK starts on the app's ad thread, then reports on the main thread
        KnittingApp.singleThreadExecutor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        idle();
        assertTrue(app.getSharedPreferences("cross_stitch", 0).getBoolean("can_request_ads", false));
        idle();
        assertTrue(app.isRewardedAdLoaded());
        // The class has no @After, so this test closes the database Home opened.
        HostStartup.closeDatabase();
    }
}
