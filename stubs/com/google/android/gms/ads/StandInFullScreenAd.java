// Stand-in only, not a Google Mobile Ads type: the shared part of the full-screen ad stand-ins (the SDK is not served here).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Base of the interstitial, rewarded and rewarded interstitial stand-ins. Nothing goes over the
 * network: a load hands back an ad on the main thread, and a show runs, on the main thread, the
 * callbacks a real ad would in their order (shown, impression, reward earned for a rewarded ad,
 * dismissed). An ad is shown once; showing it again reports a failure to show.
 */
public abstract class StandInFullScreenAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** What a rewarded stand-in ad grants: one unit. */
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            // Fixed here; a real reward comes from the ad unit's settings.
            return 1;
        }

        @Override
        public String getType() {
            return "reward";
        }
    };

    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    /** Completes a load: the callback gets the ad on the main thread, as with a real load. */
    protected static <T> void completeLoad(AdLoadCallback<T> callback, T ad) {
        MAIN.post(() -> callback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Runs a show; rewardListener is null for an ad without a reward. */
    protected final void present(OnUserEarnedRewardListener rewardListener) {
        boolean again = shown;
        shown = true;
        MAIN.post(() -> {
            if (again) {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                            new AdError(3, "The ad has already been shown.", "com.google.android.gms.ads"));
                }
                return;
            }
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
                fullScreenContentCallback.onAdImpression();
            }
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(REWARD);
            }
            // read again: the callbacks above may have replaced it
            if (fullScreenContentCallback != null) {
                // Dismissal follows at once here; a real ad is dismissed only when the user closes
                // it.
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
