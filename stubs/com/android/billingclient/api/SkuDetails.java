// Stand-in for Google Play Billing's SkuDetails (not served here).
package com.android.billingclient.api;

/** A product as the store lists it; every product has the same placeholder price. */
public final class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public String getDescription() {
        return sku;
    }

    /**
     * Fixed here; Play Billing gives the store's own formatted price.
     */
    public String getPrice() {
        return "$0.99";
    }
}
