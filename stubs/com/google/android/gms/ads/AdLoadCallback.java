// Stand-in for Google Mobile Ads' AdLoadCallback (not served here).
package com.google.android.gms.ads;

/** Told how a full-screen ad load ended. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
