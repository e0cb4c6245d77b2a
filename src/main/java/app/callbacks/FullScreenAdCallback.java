/*
 * Reacts to full-screen ad events for KnittingApp, using one instance per ad kind.
 * InterstitialLoadCallback attaches kind 0 and RewardedLoadCallback attaches kind 1. On dismissal
 * or failure to show, the app's stored ad is cleared and a new load is requested at once, so the
 * app keeps trying to hold one ready ad of each kind. The interstitial kind stamps
 * lastInterstitialTime on impression, on show and on dismissal. The rewarded kind sets
 * adsBlockedFlow to FALSE whenever its ad is cleared, and RewardedLoadCallback sets it back to
 * TRUE on load.
 */
package app.callbacks;

import android.util.Log;

import com.dradenex.coloring.crossstitch.KnittingApp;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

// adType 0 handles the interstitial ad, any other value the rewarded ad
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int adType;
    public final KnittingApp app;

    public FullScreenAdCallback(KnittingApp knittingApp, int adType) {
        this.adType = adType;
        this.app = knittingApp;
    }

    /**
     * Both branches only log the same message; clicks change no state.
     */
    @Override
    public final void onAdClicked() {
        switch (this.adType) {
            case 0:
                Log.d("Knitting", "Ad was clicked.");
                return;
            default:
                Log.d("Knitting", "Ad was clicked.");
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int i = this.adType;
        KnittingApp knittingApp = this.app;
        switch (i) {
            case 0:
                Log.d("Knitting", "Ad dismissed fullscreen content.");
                // The dismissed ad is dropped before the reload. The app therefore never holds an
                // ad that has already been shown, even if the new load fails.
                knittingApp.interstitialAd = null;
                knittingApp.loadInterstitialAd();
                // This runs after the reload request. Of show, impression and dismissal, the last
                // event to fire decides the stored time.
                knittingApp.lastInterstitialTime = System.currentTimeMillis();
                return;
            default:
                Log.d("Knitting", "Ad dismissed fullscreen content.");
                knittingApp.rewardedAd = null;
                // FALSE matches the rewardedAd field being null. TRUE is set only in
                // RewardedLoadCallback.onAdLoaded.
                KnittingApp.adsBlockedFlow.setValue(Boolean.FALSE);
                knittingApp.loadRewardedAd();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int i = this.adType;
        KnittingApp knittingApp = this.app;
        switch (i) {
            case 0:
                // A null adError throws here, before the stored ad is cleared or a reload is
                // requested.
                Intrinsics.checkNotNullParameter(adError, "p0");
                Log.e("Knitting", "Ad failed to show fullscreen content.");
                knittingApp.interstitialAd = null;
                knittingApp.loadInterstitialAd();
                // Unlike dismissal, a failure to show leaves lastInterstitialTime unchanged.
                return;
            default:
                Intrinsics.checkNotNullParameter(adError, "p0");
                Log.e("Knitting", "Ad failed to show fullscreen content.");
                knittingApp.rewardedAd = null;
                KnittingApp.adsBlockedFlow.setValue(Boolean.FALSE);
                knittingApp.loadRewardedAd();
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        // Only the interstitial kind records impression time. The rewarded kind just logs.
        switch (this.adType) {
            case 0:
                Log.d("Knitting", "Ad recorded an impression.");
                long currentTimeMillis = System.currentTimeMillis();
                this.app.lastInterstitialTime = currentTimeMillis;
                return;
            default:
                Log.d("Knitting", "Ad recorded an impression.");
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.adType) {
            case 0:
                Log.d("Knitting", "Ad showed fullscreen content.");
                long currentTimeMillis = System.currentTimeMillis();
                this.app.lastInterstitialTime = currentTimeMillis;
                return;
            default:
                Log.d("Knitting", "Ad showed fullscreen content.");
                return;
        }
    }
}
