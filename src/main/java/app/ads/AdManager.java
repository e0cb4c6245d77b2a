package app.ads;

import android.app.Activity;
import android.content.Context;

import com.dradenex.coloring.crossstitch.KnittingApp;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's ad entry point: starts the ad SDK and hands loads and shows on to the application,
 * which keeps the ad state and its gates.
 */
public final class AdManager {
    /**
     * One eager instance; all three accessors return it.
     */
    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public static AdManager get() {
        return INSTANCE;
    }

    public static AdManager instance() {
        return INSTANCE;
    }

    public static KnittingApp getApp() {
        return KnittingApp.instance;
    }

    public static KnittingApp app() {
        return KnittingApp.instance;
    }

    public static Context appContext() {
        return KnittingApp.instance;
    }

    public static Context getContext() {
        return KnittingApp.instance;
    }

    public static Context getAppContext() {
        return KnittingApp.instance;
    }

    /** Starts the ad SDK (unless the user is VIP); it loads the first ads once it is ready. */
    public void initialize() {
        // The VIP check and the once-ready loading are in the application.
        KnittingApp.instance.scheduleAdInit();
    }

    /** Called once the consent form is gone: the same start as {@link #initialize()}. */
    public void loadAds() {
        initialize();
    }

    public InterstitialAd getInterstitialAd() {
        return KnittingApp.instance.interstitialAd;
    }

    public boolean isRewardedAdLoaded() {
        return KnittingApp.instance.isRewardedAdLoaded();
    }

    /** A rewarded ad is ready to show. */
    public boolean isReady() {
        // isReady and isAdReady are the same check as isRewardedAdLoaded.
        return isRewardedAdLoaded();
    }

    public boolean isAdReady() {
        return isRewardedAdLoaded();
    }

    /** Shows an interstitial if the application's gates allow; true when it is shown. */
    public boolean show(Activity activity, FullScreenContentCallback callback) {
        return KnittingApp.instance.showInterstitialAd(activity, callback);
    }

    /** Shows a rewarded ad; the reward goes to the listener. */
    public void show(Activity activity, FullScreenContentCallback callback, OnUserEarnedRewardListener listener) {
        KnittingApp.instance.showRewardedAd(activity, callback, listener);
    }

    /**
     * Shows an interstitial; true when it is shown. The callers pass either a
     * FullScreenContentCallback (or null) or a Kotlin block run once the ad has gone, so the
     * second argument takes both.
     */
    @SuppressWarnings("unchecked")
    public boolean showInterstitial(Activity activity, Object callback) {
        // A block is checked first. Anything else is cast, so a third type throws, while null
        // passes through.
        if (callback instanceof Function0) {
            // The block becomes onClosed, so it runs after a dismiss or a failed show, with no
            // other callback.
            return KnittingApp.instance.showInterstitialAd(activity, new ClosedAdCallback(null, (Function0<Unit>) callback));
        }
        return KnittingApp.instance.showInterstitialAd(activity, (FullScreenContentCallback) callback);
    }
}
