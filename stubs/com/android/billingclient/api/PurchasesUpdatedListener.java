// Stand-in for Google Play Billing's PurchasesUpdatedListener (not served here).
package com.android.billingclient.api;

import java.util.List;

/** Told of purchases made, or of a flow that ended without one. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
