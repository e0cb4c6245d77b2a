// Compile-only stand-in for Google Mobile Ads' MediationInterstitialListener (not served here).
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

/** Events of a mediated interstitial; no mediation runs here. */
public interface MediationInterstitialListener {
    void onAdClosed(AbstractAdViewAdapter adapter);

    void onAdOpened(AbstractAdViewAdapter adapter);
}
