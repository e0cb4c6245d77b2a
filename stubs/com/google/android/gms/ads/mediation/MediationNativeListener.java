// Compile-only stand-in for Google Mobile Ads' MediationNativeListener (not served here).
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.internal.ads.zzbkh;

/** Events of a mediated native ad; no mediation runs here. */
public interface MediationNativeListener {
    void onAdClicked(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);

    void onAdFailedToLoad(AbstractAdViewAdapter adapter, AdError error);

    void onAdImpression(AbstractAdViewAdapter adapter);

    void onAdOpened(AbstractAdViewAdapter adapter);

    void onAdLoaded(AbstractAdViewAdapter adapter, UnifiedNativeAdMapper mapper);

    void zzd(AbstractAdViewAdapter adapter, zzbkh ad);

    void zze(AbstractAdViewAdapter adapter, zzbkh ad, String assetName);
}
