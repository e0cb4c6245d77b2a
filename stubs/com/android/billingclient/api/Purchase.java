// Stand-in for Google Play Billing's Purchase (not served here).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

/** A completed purchase of one product; here only a test can make one. */
public final class Purchase {
    final String type;
    private final String sku;
    private final String token;
    private final long time = System.currentTimeMillis();
    boolean acknowledged;

    Purchase(String sku, String type, String token) {
        this.sku = sku;
        this.type = type;
        this.token = token;
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(Collections.singletonList(sku));
    }

    /** The purchase's product ids (the app reads them under this R8 name). */
    public ArrayList<String> c() {
        return getSkus();
    }

    public String getPurchaseToken() {
        return token;
    }

    public long getPurchaseTime() {
        return time;
    }

    /**
     * Always PURCHASED in this stub; Play Billing can also report PENDING.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    /** Purchase states. */
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
