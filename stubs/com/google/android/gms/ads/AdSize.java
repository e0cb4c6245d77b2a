// Stand-in for Google Mobile Ads' AdSize (not served here).
package com.google.android.gms.ads;

import android.content.Context;

/** A banner's size in dp; the stand-in lays out by its height. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int height;

    /**
     * Width is dropped here; the real AdSize keeps it.
     */
    public AdSize(int width, int height) {
        this.height = height;
    }

    /** An anchored banner as wide as given, 15% as high, kept between 50 and 90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, width * 15 / 100)));
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
