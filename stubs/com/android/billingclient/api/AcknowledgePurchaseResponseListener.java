// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener (not served here).
package com.android.billingclient.api;

/** Told how an acknowledgement ended. */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
