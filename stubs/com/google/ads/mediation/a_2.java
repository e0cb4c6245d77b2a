// Compile-only stand-in for Google Mobile Ads' internal native ad mapper, under its R8 name (not served here).
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

/** The SDK's own native ad mapper; no mediation runs here. */
public final class a_2 extends UnifiedNativeAdMapper {
}
