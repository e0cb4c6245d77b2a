// Stand-in for Google Play Billing's SkuDetails (not served here).
package com.android.billingclient.api;

/** A product as the store lists it; every product has the same placeholder price. */
public final class SkuDetails {
    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return sku;
    }

    public String getDescription() {
        return sku;
    }

    public String getPrice() {
        return "$0.99";
    }

    public long getPriceAmountMicros() {
        return 990_000L;
    }

    public String getPriceCurrencyCode() {
        return "USD";
    }
}
