// Stand-in for Google Play Billing's BillingFlowParams (not served here).
package com.android.billingclient.api;

/** What a purchase flow is for; the stand-in's flow ends cancelled whatever it is, so it keeps nothing. */
public final class BillingFlowParams {
    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builds the parameters. */
    public static final class Builder {
        /**
         * The product is dropped here; Play Billing's parameters keep it for the flow.
         */
        public Builder setSkuDetails(SkuDetails skuDetails) {
            return this;
        }

        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams params) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }

    /** The subscription a plan change replaces, and how. */
    public static final class SubscriptionUpdateParams {
        private SubscriptionUpdateParams() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /** Builds the parameters. */
        public static final class Builder {
            public Builder setOldSkuPurchaseToken(String token) {
                return this;
            }

            public SubscriptionUpdateParams build() {
                return new SubscriptionUpdateParams();
            }
        }
    }
}
