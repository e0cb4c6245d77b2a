// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (not served here).
package com.google.android.gms.ads.initialization;

/** Told when the SDK has started. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
