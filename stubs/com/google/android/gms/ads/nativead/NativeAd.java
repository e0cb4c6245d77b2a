// Stand-in for Google Mobile Ads' NativeAd (not served here).
package com.google.android.gms.ads.nativead;

/** A native ad's assets; a stand-in ad has a headline and a body. */
public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract void destroy();

    /** Told when a native ad has loaded. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /** An image asset. */
    public abstract static class Image {
    }
}
