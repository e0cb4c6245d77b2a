// Stand-in for UMP's ConsentRequestParameters (not served here).
package com.google.android.ump;

/** Parameters of a consent update. */
public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    /** Builds the parameters. */
    public static final class Builder {
        /**
         * Ignored here; the real parameters keep it.
         */
        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
