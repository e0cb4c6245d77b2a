// Stand-in for Google Mobile Ads' RewardedInterstitialAdLoadCallback (not served here).
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Told how a rewarded interstitial load ended. */
public abstract class RewardedInterstitialAdLoadCallback extends AdLoadCallback<RewardedInterstitialAd> {
}
