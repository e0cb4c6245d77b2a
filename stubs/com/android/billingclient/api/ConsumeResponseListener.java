// Stand-in for Google Play Billing's ConsumeResponseListener (not served here).
package com.android.billingclient.api;

/** Told how a consumption ended. */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
