// Stand-in for Google Mobile Ads' NativeAdOptions (not served here).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/** Options of a native ad request; the stand-in lays nothing out by them, so it keeps none. */
public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    /** Builds the options. */
    public static final class Builder {
        /**
         * Ignored here; the real builder keeps every option.
         */
        public Builder setAdChoicesPlacement(int placement) {
            return this;
        }

        public Builder setMediaAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
