// Compile-only stand-in for a Google Mobile Ads internal listener (not served here).
package com.google.android.gms.ads.formats;

/** The SDK's internal listener, told when a mediated native ad loaded; no mediation runs here. */
public interface zzi {
    void zza(UnifiedNativeAd ad);
}
