// Stand-in for Google Mobile Ads' AdRequest (not served here).
package com.google.android.gms.ads;

/** An ad request; the stand-in sends nothing anywhere, so it carries no targeting. */
public class AdRequest {
    protected AdRequest() {
    }

    /** Builds a request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
