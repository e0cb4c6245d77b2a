/*
 * Handles the load result of the rewarded ad for KnittingApp, following the same retry scheme as
 * the interstitial callback. totalPages counts consecutive failures, and lastRewardedTime is the
 * reference time for the delay. On success the ad is stored, adsBlockedFlow becomes TRUE, the
 * counter resets and a FullScreenAdCallback of kind 1 is attached. Each failure that is not
 * ignored sets adsBlockedFlow to FALSE.
 */
package app.callbacks;

import android.util.Log;

import com.dradenex.coloring.crossstitch.KnittingApp;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final KnittingApp app;

    public RewardedLoadCallback(KnittingApp knittingApp) {
        this.app = knittingApp;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        KnittingApp knittingApp = this.app;
        Log.d("Knitting", "RewardedAd FailedToLoad!!!-------" + knittingApp.totalPages);
        // If an ad is already held, the failure is ignored. The flow and the counter stay as they
        // are.
        if (knittingApp.rewardedAd != null) {
            return;
        }
        knittingApp.rewardedAd = null;
        // The flag is cleared even when no retry follows, so it stays FALSE after the 20th
        // failure.
        KnittingApp.adsBlockedFlow.setValue(Boolean.FALSE);
        int attempts = knittingApp.totalPages + 1;
        knittingApp.totalPages = attempts;
        // Retries stop after 20 consecutive failures until a load succeeds.
        if (attempts > 20) {
            return;
        }
        // Each further attempt waits 3 s longer; a delayed retry is only scheduled when it is still due
        long currentTimeMillis = System.currentTimeMillis() - knittingApp.lastRewardedTime;
        int delay = knittingApp.totalPages * 3000;
        // Example: on the second failure the delay is 6000. If 1000 ms have passed, 1000 < 5500,
        // so RewardedRetryCoroutine is launched on the main dispatcher. If 5600 ms have passed,
        // loadRewardedAd runs at once.
        if (currentTimeMillis < delay - 500 && delay > 500) {
            kotlinx.coroutines.GlobalScope scope = kotlinx.coroutines.GlobalScope.INSTANCE;
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), CoroutineStart.DEFAULT, new RewardedRetryCoroutine(delay, currentTimeMillis, knittingApp, null));
        } else {
            knittingApp.loadRewardedAd();
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        KnittingApp knittingApp = this.app;
        Log.d("Knitting", "RewardedAd was loaded.======" + knittingApp.totalPages);
        knittingApp.rewardedAd = rewardedAd;
        // TRUE is set only while rewardedAd holds a loaded ad.
        KnittingApp.adsBlockedFlow.setValue(Boolean.TRUE);
        knittingApp.totalPages = 0;
        // The field is read back, so the callback is attached to whatever rewardedAd holds at this
        // point.
        RewardedAd rewardedAd2 = knittingApp.rewardedAd;
        if (rewardedAd2 != null) {
            rewardedAd2.setFullScreenContentCallback(new FullScreenAdCallback(knittingApp, 1));
        }
    }
}
