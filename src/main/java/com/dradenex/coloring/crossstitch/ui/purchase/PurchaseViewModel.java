/*
 * Turns the billing repository's flows and the game state into LiveData for a purchase UI, and
 * keys drawable and string resources by product id strings such as monthly, special_offer and
 * beans_level4. observeProduct merges one product's listing flow with its purchase flow, while
 * observeRewards and observeBeans wrap repository-wide flows. syncPurchases, backupRewards and
 * refresh take a Continuation and hand it to the repository's query calls, so they run as suspend
 * calls. A product id must already be registered in both of the repository's flow maps before
 * observeProduct or ProductDetails looks it up.
 */
package com.dradenex.coloring.crossstitch.ui.purchase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.coroutines.Continuation;

import com.applovin.impl.mediation.v_2;
import com.dradenex.coloring.crossstitch.R;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.HashMap;

import app.billing.BillingRepository;

import binding.BindingAdapters;

import kotlin.jvm.internal.Intrinsics;

import u4.TransformLambda;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import app.billing.flow.FlowSupplier;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.sync3.BillingManager;
import app.sync3.GameStateRepository;

import kotlin.Unit;

public final class PurchaseViewModel extends ViewModel {
    public static final HashMap productIcons;
    public static final HashMap productTitles;
    public final GameStateRepository gameStateRepository;
    public final BillingManager repository;

    public PurchaseViewModel(BillingManager billingManager, GameStateRepository gameStateRepository) {
        Intrinsics.checkNotNullParameter(billingManager, "repository");
        Intrinsics.checkNotNullParameter(gameStateRepository, "gameStateRepository");
        this.repository = billingManager;
        this.gameStateRepository = gameStateRepository;

        BindingAdapters.toLiveData(gameStateRepository.observeBeans());
    }

    static {
        HashMap hashMap = new HashMap();
        v_2.u(R.drawable.ic_store_sub_diamond, hashMap, "monthly", R.drawable.ic_store_sub_diamond, "yearly");
        v_2.u(R.drawable.ic_store_pack, hashMap, "special_offer", R.drawable.ic_store_beans_1, "beans_level1");
        v_2.u(R.drawable.ic_store_beans_2, hashMap, "beans_level2", R.drawable.ic_store_beans_3, "beans_level3");
        hashMap.put("beans_level4", R.drawable.ic_store_beans_4);
        productIcons = hashMap;
        HashMap hM2 = new HashMap();

        hM2.put("monthly", R.string.sub_monthly);
        hM2.put("yearly", R.string.sub_yearly);
        v_2.u(R.string.special_offer, hM2, "special_offer", R.string.beans_3600, "beans_level1");
        v_2.u(R.string.beans_8000, hM2, "beans_level2", R.string.beans_20000, "beans_level3");
        hM2.put("beans_level4", R.string.beans_50000);
        // Both maps are built once in this static block and are not changed anywhere in the code
        // shown.
        productTitles = hM2;
    }

    /**
     * The id must exist in both purchaseFlows and productFlows, or checkNotNull throws a
     * NullPointerException. The combined flow first emits once both inputs have emitted, then
     * again on every later emission from either one.
     */
    public final LiveData<Boolean> observeProduct(String str) {

        BillingManager billing = repository;
        // getClass() dereferences billing, so a null repository fails here with a
        // NullPointerException instead of further down.
        billing.getClass();
        BillingRepository billingRepository = billing.billingSource;
        Object purchaseFlow = billingRepository.purchaseFlows.get(str);
        Intrinsics.checkNotNull(purchaseFlow);
        Object productFlow = billingRepository.productFlows.get(str);
        Intrinsics.checkNotNull(productFlow);

        return BindingAdapters.toLiveData(FlowKt.combine(
                (Flow) productFlow, (Flow) purchaseFlow,
                new TransformLambda(1, null)));

    }

    public final LiveData<java.util.List<String>> observeRewards() {

        return BindingAdapters.toLiveData(
                repository.billingSource.rewardsFlow);
    }

    public final LiveData<Integer> observeBeans() {
        return BindingAdapters.toLiveData(new FlowSupplier(
                repository.billingSource.beansFlow, 3));

    }

    /**
     * queryPurchases either returns COROUTINE_SUSPENDED, meaning it will resume the continuation
     * later, or finishes at once with a value.
     */
    public final Object syncPurchases(Continuation continuation) {
        Object objQueryPurchases = repository.billingSource.queryPurchases(continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // This keeps the suspended marker and replaces any finished value with Unit. For example,
        // a query that returns a list finishes here as Unit.
        if (objQueryPurchases != coroutineSingletons) {
            objQueryPurchases = unit;
        }
        if (objQueryPurchases != coroutineSingletons) {
            return unit;
        }
        return objQueryPurchases;
    }

    /** Opens the store's subscriptions page, where the player manages their plan. */
    public final void manageSubscription(Activity activity) {
        // The app's own package name is appended so the page opens for this app. startActivity
        // throws ActivityNotFoundException if nothing can handle ACTION_VIEW.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions?package=" + activity.getPackageName())));
    }

    /** One product's listing for the subscription screen: its price text once the store has listed it. */
    public static final class ProductDetails {
        public final LiveData<String> price;

        public ProductDetails(String productId, BillingManager billing) {
            Flow product = billing.billingSource.productFlows.get(productId);
            // The price LiveData is bound once, to the flow that productId selected at
            // construction.
            price = BindingAdapters.toLiveData(new FlowSupplier(product, 2));
        }
    }

    /** The beans packs bought but not yet credited (another device, an interrupted flow) are credited now. */
    public final Object backupRewards(Continuation continuation) {
        // The query's result is returned unchanged: either COROUTINE_SUSPENDED or whatever the
        // query finished with, and it is not mapped to Unit as in syncPurchases.
        return repository.billingSource.queryPurchases(continuation);
    }

    /** Lists the products again, then the purchases. */
    public final Object refresh(Continuation continuation) {
        // As in backupRewards, the repository's suspended marker or its result goes straight back
        // to the caller.
        return repository.billingSource.queryAll(continuation);
    }
}
