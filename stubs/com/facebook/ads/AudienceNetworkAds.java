// Compile-only stand-in for Facebook Audience Network's AudienceNetworkAds (not served here).
package com.facebook.ads;

/** Audience Network start-up, as the mediation glue hears of it; no Audience Network runs here. */
public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /** Told how start-up ended. */
    public interface InitListener {
        void onInitialized(InitResult result);
    }

    /** How start-up ended. */
    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }
}
