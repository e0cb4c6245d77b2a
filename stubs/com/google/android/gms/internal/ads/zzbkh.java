// Compile-only stand-in for a Google Mobile Ads internal ad type (not served here).
package com.google.android.gms.internal.ads;

/** The SDK's internal custom native ad; no mediation runs here. */
public class zzbkh {
}
