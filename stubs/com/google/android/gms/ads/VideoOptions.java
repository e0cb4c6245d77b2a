// Stand-in for Google Mobile Ads' VideoOptions (not served here).
package com.google.android.gms.ads;

/** Video options of a native ad request; the stand-in plays no video, so it keeps none. */
public final class VideoOptions {
    private VideoOptions() {
    }

    /** Builds the options. */
    public static final class Builder {
        /**
         * Ignored here; the real options keep it.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
