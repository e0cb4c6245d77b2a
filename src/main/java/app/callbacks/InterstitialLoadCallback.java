/*
 * Handles the load result of the interstitial ad for KnittingApp. On success it stores the ad,
 * resets currentPage and attaches a FullScreenAdCallback of kind 0. On failure it retries with a
 * delay that grows by 3 s per consecutive failure, giving up after 20 failures. Here currentPage
 * serves as the consecutive-failure counter, and lastAdRequestTime is the reference time for the
 * delay.
 */
package app.callbacks;

import android.util.Log;

import com.dradenex.coloring.crossstitch.KnittingApp;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final KnittingApp app;

    public InterstitialLoadCallback(KnittingApp knittingApp) {
        this.app = knittingApp;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        KnittingApp knittingApp = this.app;
        Log.d("Knitting", "InterstitialAd FailedToLoad!!!-------" + knittingApp.currentPage);
        // If an ad is already held, the failure is ignored and the counter is not advanced.
        if (knittingApp.interstitialAd != null) {
            return;
        }
        knittingApp.interstitialAd = null;
        int attempts = knittingApp.currentPage + 1;
        knittingApp.currentPage = attempts;
        // After the 20th consecutive failure no retry is made. Only onAdLoaded resets the counter.
        if (attempts > 20) {
            return;
        }
        // Each further attempt waits 3 s longer; a delayed retry is only scheduled when it is still due
        long currentTimeMillis = System.currentTimeMillis() - knittingApp.lastAdRequestTime;
        int delay = knittingApp.currentPage * 3000;
        // Example: on the third failure the delay is 9000. If 2000 ms have passed since
        // lastAdRequestTime, then 2000 < 8500, so InterstitialRetryCoroutine is launched on the
        // main dispatcher with 9000 and 2000. If 8600 ms have passed, the load is requested
        // immediately.
        if (currentTimeMillis < delay - 500 && delay > 500) {
            kotlinx.coroutines.GlobalScope scope = kotlinx.coroutines.GlobalScope.INSTANCE;
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), CoroutineStart.DEFAULT, new InterstitialRetryCoroutine(delay, currentTimeMillis, knittingApp, null));
        } else {
            knittingApp.loadInterstitialAd();
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        KnittingApp knittingApp = this.app;
        Log.d("Knitting", "InterstitialAd was loaded===============" + knittingApp.currentPage);
        knittingApp.interstitialAd = interstitialAd;
        // Resetting the counter means the next streak of failures starts again from a 3 s delay.
        knittingApp.currentPage = 0;
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(knittingApp, 0));
    }
}
