// Stand-in for Google Play Billing's SkuDetailsParams (not served here).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** Which products to list, all of one type. */
public final class SkuDetailsParams {
    private final List<String> skus;
    private final String type;

    private SkuDetailsParams(List<String> skus, String type) {
        this.skus = skus;
        this.type = type;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<String> getSkusList() {
        return skus;
    }

    public String getSkuType() {
        return type;
    }

    /** Builds the parameters. */
    public static final class Builder {
        private List<String> skus = new ArrayList<>();
        /**
         * Defaults to in-app here, while Play Billing has no default type and its build throws
         * when none was set.
         */
        private String type = BillingClient.SkuType.INAPP;

        public Builder setSkusList(List<String> skus) {
            this.skus = new ArrayList<>(skus);
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams(skus, type);
        }
    }
}
