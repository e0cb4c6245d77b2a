// Compile-only stand-in for a Google Mobile Ads internal listener (not served here).
package com.google.android.gms.ads.formats;

/** The SDK's internal listener, told when a mediated custom ad loaded; no mediation runs here. */
public interface zzg {
    void zzc(com.google.android.gms.internal.ads.zzbkh ad);
}
