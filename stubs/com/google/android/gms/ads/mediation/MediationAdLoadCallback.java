// Compile-only stand-in for Google Mobile Ads' MediationAdLoadCallback (not served here).
package com.google.android.gms.ads.mediation;

/** Told how a mediated load ended; no mediation runs here. */
public interface MediationAdLoadCallback<AdT, CallbackT> {
}
