// Stand-in for Google Play Billing's SkuDetailsResponseListener (not served here).
package com.android.billingclient.api;

import java.util.List;

/** Told of the listed products. */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
