/*
 * Receives the outcome of loading a rewarded interstitial ad for a KnittingActivity. On success,
 * the ad is stored on the activity, shareEnabled is cleared and a KnittingAdCallback with variant
 * 2 is attached for full-screen events. On failure, a ResetFlagCoroutine is launched in the
 * activity's lifecycle scope on the main dispatcher.
 */
package app.callbacks;

import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import scopes.ActivityScopes;
import kotlinx.coroutines.CoroutineStart;

public final class RewardedAdLoadCallback2 extends RewardedInterstitialAdLoadCallback {

    public final KnittingActivity activity;

    public RewardedAdLoadCallback2(KnittingActivity knittingActivity) {
        this.activity = knittingActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        KnittingActivity activity = this.activity;
        androidx.lifecycle.LifecycleCoroutineScope scope = ActivityScopes.lifecycleScope(activity);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The lifecycle scope cancels the coroutine if the activity is destroyed first, and
        // Dispatchers.getMain runs it on the main thread.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ResetFlagCoroutine(activity, null));
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd obj) {
        RewardedInterstitialAd rewardedInterstitialAd;

        rewardedInterstitialAd = (RewardedInterstitialAd) obj;
        Intrinsics.checkNotNullParameter(rewardedInterstitialAd, "ad");
        KnittingActivity activity = this.activity;
        activity.rewardedAd = rewardedInterstitialAd;

        activity.shareEnabled = false;
        // The callback is set as soon as the ad arrives, so it is in place before any later show.
        rewardedInterstitialAd.setFullScreenContentCallback(new KnittingAdCallback(activity, 2));
    }
}
