// Stand-in for Google Play Billing's BillingResult (not served here).
package com.android.billingclient.api;

/** The outcome of a billing call: a response code. */
public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
