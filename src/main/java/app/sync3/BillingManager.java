/*
 * Wires billing to game state: the constructor keeps a BillingRepository and a
 * GameStateRepository, writes product prices into the shared ProductPrices map, and starts
 * BillingInitAction in the background. purchase sends a product id to the billing repository and
 * picks between a plain purchase and a replacement purchase. The product id arrays are public
 * constants for other code to read.
 */
package app.sync3;

import android.app.Activity;

import java.util.HashMap;

import app.billing.BillingRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class BillingManager {

    public static final String[] consumableIds = {"special_offer", "beans_level1", "beans_level2", "beans_level3", "beans_level4"};
    public static final String[] subscriptionIds = {"monthly", "yearly"};
    public static final String[] allProductIds = {"special_offer", "beans_level1", "beans_level2", "beans_level3", "beans_level4"};
    public final BillingRepository billingSource;
    public final GameStateRepository repository;

    public BillingManager(BillingRepository billingDataSource, GameStateRepository gameStateRepository) {
        this.billingSource = billingDataSource;
        this.repository = gameStateRepository;
        // prices is the static map in ProductPrices, so every construction writes into the one
        // shared map; beans_level4 is put directly with 50000, and put overwrites any earlier
        // value for that key.
        HashMap hashMap = ProductPrices.prices;
        com.applovin.impl.mediation.v_2.u(12800, hashMap, "special_offer", 3600, "beans_level1");
        com.applovin.impl.mediation.v_2.u(8000, hashMap, "beans_level2", 20000, "beans_level3");
        hashMap.put("beans_level4", 50000);
        // The coroutine is launched in GlobalScope with no job tied to this object, on the default
        // dispatcher, so the constructor returns before it finishes and it is not cancelled with
        // the manager.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BillingInitAction(this, null));
    }

    public final void purchase(Activity activity, String productId) {
        // Subscriptions are bought as a switch from the other plan
        String counterpartId;
        if (Intrinsics.areEqual(productId, "monthly")) {
            counterpartId = "yearly";
        } else if (Intrinsics.areEqual(productId, "yearly")) {
            counterpartId = "monthly";
        } else {
            counterpartId = null;
        }
        BillingRepository billingSource = this.billingSource;
        // Only "monthly" and "yearly" take the replacement path; every other id, the consumables
        // included, goes to launchPurchase.
        if (counterpartId == null) {
            billingSource.launchPurchase(activity, productId);
        } else {
            billingSource.launchPurchaseWithReplacement(activity, productId, counterpartId);
        }
    }

}
