// Stand-in for Google Mobile Ads' AdError (not served here).
package com.google.android.gms.ads;

/** An ad error; the stand-in keeps its message. */
public class AdError {
    private final String message;

    /**
     * Code and domain are dropped here; the real AdError keeps both.
     */
    public AdError(int code, String message, String domain) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
