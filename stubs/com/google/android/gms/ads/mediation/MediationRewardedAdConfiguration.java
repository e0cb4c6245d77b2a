// Compile-only stand-in for Google Mobile Ads' MediationRewardedAdConfiguration (not served here).
package com.google.android.gms.ads.mediation;

/** The configuration a mediated rewarded ad is loaded with; no mediation runs here. */
public class MediationRewardedAdConfiguration {
}
