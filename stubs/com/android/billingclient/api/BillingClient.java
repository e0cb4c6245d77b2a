// Stand-in for Google Play Billing's BillingClient (Play Billing is not served here).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A billing client that answers as for a player who has paid nothing: it connects, lists every
 * product asked for with a placeholder price, owns no purchases, and every purchase flow ends with
 * USER_CANCELED. Only a test, through {@link #completePurchaseForTest}, can complete a purchase.
 * Listeners are called on the main thread, as Play Billing calls them.
 */
public final class BillingClient {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Clients that may hear of purchases: built with a listener and not ended. */
    private static final List<BillingClient> CLIENTS = new ArrayList<>();
    /** Purchases made (only by a test) and not consumed. */
    private static final List<Purchase> OWNED = new ArrayList<>();
    /** Product type by product id, as learnt from the product queries. */
    private static final Map<String, String> TYPES = new HashMap<>();

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** The app the purchases belong to: a new app (a fresh install, or the next test) owns nothing yet. */
    private static Context app;

    public static Builder newBuilder(Context context) {
        synchronized (BillingClient.class) {
            if (app != context.getApplicationContext()) {
                app = context.getApplicationContext();
                OWNED.clear();
                CLIENTS.clear();
            }
        }
        return new Builder();
    }

    /**
     * For tests only (nothing in the app calls it): completes a purchase of the product, so every
     * open client's purchases listener gets it with OK, and later purchase queries return it until
     * it is consumed.
     */
    public static void completePurchaseForTest(String productId) {
        List<Purchase> purchases = new ArrayList<>();
        List<BillingClient> clients;
        synchronized (BillingClient.class) {
            String type = TYPES.containsKey(productId) ? TYPES.get(productId) : SkuType.INAPP;
            Purchase purchase = new Purchase(productId, type, "test-token-" + productId + "-" + System.nanoTime());
            OWNED.add(purchase);
            purchases.add(purchase);
            clients = new ArrayList<>(CLIENTS);
        }
        for (BillingClient client : clients) {
            MAIN.post(() -> client.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases));
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        synchronized (BillingClient.class) {
            if (listener != null && !CLIENTS.contains(this)) {
                CLIENTS.add(this);
            }
        }
        // Always OK and never disconnects here, so onBillingServiceDisconnected is never called.
        MAIN.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (String sku : params.getSkusList()) {
                TYPES.put(sku, params.getSkuType());
                details.add(new SkuDetails(sku));
            }
        }
        MAIN.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : OWNED) {
                if (purchase.type.equals(skuType)) {
                    purchases.add(purchase);
                }
            }
        }
        MAIN.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases));
    }

    /** The flow opens, and the player leaves it without paying. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (listener != null) {
            MAIN.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase = owned(params.getPurchaseToken());
        if (purchase != null) {
            purchase.acknowledged = true;
        }
        int code = purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        MAIN.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(code)));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase purchase = owned(params.getPurchaseToken());
        synchronized (BillingClient.class) {
            OWNED.remove(purchase);
        }
        int code = purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        MAIN.post(() -> responseListener.onConsumeResponse(new BillingResult(code), params.getPurchaseToken()));
    }

    private static synchronized Purchase owned(String token) {
        for (Purchase purchase : OWNED) {
            if (purchase.getPurchaseToken().equals(token)) {
                return purchase;
            }
        }
        return null;
    }

    /** Builds a client. */
    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            // Builds with no listener or without enablePendingPurchases; Play Billing's build
            // throws in both cases.
            return new BillingClient(listener);
        }
    }

    /** Product types. */
    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    /** Response codes. */
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }
}
