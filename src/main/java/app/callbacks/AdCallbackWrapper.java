/*
 * Adapts full-screen ad events to the app: one wrapper forwards each event to a delegate callback
 * while keeping the application's cached ad, reload and timing state in step. The mediation form
 * instead relays dismiss and show to a mediation listener. The kind chosen at construction picks
 * the branch in every override; the two-argument constructor fixes it at 2, and the three-argument
 * one takes it from the caller. For interstitials, lastInterstitialTime is stamped when the ad
 * shows, when it records an impression, and after dismissal.
 */
package app.callbacks;

import android.util.Log;

import com.dradenex.coloring.crossstitch.KnittingApp;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import kotlin.jvm.internal.Intrinsics;

// kind 0: interstitial ad, 1: rewarded ad, anything else: mediation adapter events
public final class AdCallbackWrapper extends FullScreenContentCallback {
    public final int kind;
    /**
     * For kinds 0 and 1 this is the app's own FullScreenContentCallback; for the mediation form it
     * is the adapter passed back to the listener.
     */
    public final Object delegate;
    /**
     * Either the KnittingApp whose ad fields are reset, or the mediation listener; the default
     * branches cast it to the mediation type, which only the two-argument constructor supplies.
     */
    public final Object owner;

    public AdCallbackWrapper(AbstractAdViewAdapter delegate, MediationInterstitialListener owner) {
        this.kind = 2;
        this.delegate = delegate;
        this.owner = owner;
    }

    public AdCallbackWrapper(FullScreenContentCallback delegate, KnittingApp owner, int kind) {
        this.kind = kind;
        this.delegate = delegate;
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        switch (kind) {
            case 0 -> {
                Log.d("Knitting", "Ad was clicked.");
                ((FullScreenContentCallback) delegate).onAdClicked();
            }
            case 1 -> ((FullScreenContentCallback) delegate).onAdClicked();
            default -> super.onAdClicked();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0 -> {
                Log.d("Knitting", "Ad dismissed fullscreen content.");
                var app = (KnittingApp) owner;
                InterstitialAd interstitialAd = app.interstitialAd;
                if (interstitialAd != null) {
                    // The old ad's callback is detached before the reference is dropped, so that
                    // ad no longer holds this wrapper.
                    interstitialAd.setFullScreenContentCallback(null);
                }
                app.interstitialAd = null;
                // A replacement interstitial is requested before the delegate hears of the
                // dismissal, and the timestamp is written last, after the delegate returns.
                app.loadInterstitialAd();
                ((FullScreenContentCallback) delegate).onAdDismissedFullScreenContent();
                app.lastInterstitialTime = System.currentTimeMillis();
            }
            case 1 -> {
                var app = (KnittingApp) owner;
                app.rewardedAd = null;
                // The shared adsBlockedFlow is reset to false both when a rewarded ad is dismissed
                // and when it fails to show.
                KnittingApp.adsBlockedFlow.setValue(false);
                app.loadRewardedAd();
                ((FullScreenContentCallback) delegate).onAdDismissedFullScreenContent();
            }
            // The mediation form reports a close to the listener, with the adapter as the source.
            default -> ((MediationInterstitialListener) owner).onAdClosed((AbstractAdViewAdapter) delegate);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError p0) {
        switch (kind) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(p0, "p0");
                Log.e("Knitting", "Ad failed to show fullscreen content.");
                KnittingApp app = (KnittingApp) owner;
                InterstitialAd interstitialAd = app.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(null);
                }
                app.interstitialAd = null;
                // Unlike dismissal, a show failure requests a new interstitial but leaves
                // lastInterstitialTime unchanged.
                app.loadInterstitialAd();
                ((FullScreenContentCallback) delegate).onAdFailedToShowFullScreenContent(p0);
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(p0, "p0");
                KnittingApp app = (KnittingApp) owner;
                app.rewardedAd = null;
                KnittingApp.adsBlockedFlow.setValue(false);
                app.loadRewardedAd();
                ((FullScreenContentCallback) delegate).onAdFailedToShowFullScreenContent(p0);
            }
            default -> super.onAdFailedToShowFullScreenContent(p0);
        }
    }

    @Override
    public void onAdImpression() {
        switch (kind) {
            case 0 -> {
                Log.d("Knitting", "Ad recorded an impression.");
                ((FullScreenContentCallback) delegate).onAdImpression();
                ((KnittingApp) owner).lastInterstitialTime = System.currentTimeMillis();
            }
            case 1 -> ((FullScreenContentCallback) delegate).onAdImpression();
            default -> super.onAdImpression();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0 -> {
                Log.d("Knitting", "Ad showed fullscreen content.");
                ((FullScreenContentCallback) delegate).onAdShowedFullScreenContent();
                ((KnittingApp) owner).lastInterstitialTime = System.currentTimeMillis();
            }
            case 1 -> ((FullScreenContentCallback) delegate).onAdShowedFullScreenContent();
            default -> ((MediationInterstitialListener) owner).onAdOpened((AbstractAdViewAdapter) delegate);
        }
    }
}
