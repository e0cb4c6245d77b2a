// Stand-in for Google Play Billing's BillingClientStateListener (not served here).
package com.android.billingclient.api;

/** Told when the client has connected or lost its connection. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
