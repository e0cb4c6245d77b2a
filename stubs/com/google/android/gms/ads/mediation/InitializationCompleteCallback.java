// Compile-only stand-in for Google Mobile Ads' mediation InitializationCompleteCallback (not served here).
package com.google.android.gms.ads.mediation;

/** Told how a mediation adapter's start-up ended. */
public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
