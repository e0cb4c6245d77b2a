// Compile-only stand-in for Google Mobile Ads' UnifiedNativeAdMapper (not served here).
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

/** Maps a mediated native ad's assets; no mediation runs here, so the setters keep nothing. */
public abstract class UnifiedNativeAdMapper {
    /**
     * Keeps nothing here; the real mapper returns it from getHeadline.
     */
    public void setHeadline(String headline) {
    }

    public void setImages(List<NativeAd.Image> images) {
    }

    public void setBody(String body) {
    }

    public void setIcon(NativeAd.Image icon) {
    }

    public void setCallToAction(String callToAction) {
    }

    public void setAdvertiser(String advertiser) {
    }

    public void setStarRating(Double starRating) {
    }

    public void setStore(String store) {
    }

    public void setPrice(String price) {
    }

    public void setOverrideImpressionRecording(boolean override) {
    }

    public void setOverrideClickHandling(boolean override) {
    }

    public void zzd(Object value) {
    }

    public void zze(Object value) {
    }
}
