// Stand-in for Google Play Billing's PurchasesResponseListener (not served here).
package com.android.billingclient.api;

import java.util.List;

/** Told of the purchases owned. */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
