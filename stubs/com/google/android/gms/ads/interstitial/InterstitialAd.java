// Stand-in for Google Mobile Ads' InterstitialAd (not served here).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInFullScreenAd;

/** An interstitial ad; see StandInFullScreenAd for how loads and shows behave. */
public class InterstitialAd extends StandInFullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Always succeeds, ignoring the id; real loads can fail.
        completeLoad(callback, new InterstitialAd());
    }

    public void show(Activity activity) {
        present(null);
    }
}
