package app.billing

import android.app.Activity
import android.app.Application
import app.common.AdManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Date
import kotlin.coroutines.resume

/**
 * The app's store over Play Billing: lists the products, keeps what the player owns, runs the
 * purchase flows and hands each completed purchase on: its product ids go to [purchasedProducts]
 * (BillingManager credits beans packs from it, the store screens animate or close on it) and an
 * owned subscription to [purchaseStatus].
 */
class BillingRepository(
    application: Application,
    private val consumableIds: Array<String>,
    private val subscriptionIds: Array<String>,
    allProductIds: Array<String>,
) : PurchasesUpdatedListener, BillingClientStateListener {

    companion object Holder {
        /** The shared repository, built once by the app component. */
        @JvmField
        @Volatile
        var instance: BillingRepository? = null

        /** Lock for building [instance]. */
        @JvmField
        val Companion = AdManager()
    }

    /**
     * Play Billing's builder requires pending purchases to be enabled. This repository receives
     * every purchase update, and handlePurchase skips purchases still pending.
     */
    private val client = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build()
    /**
     * SupervisorJob keeps one failed purchase coroutine from cancelling the others. The work runs
     * on Default, off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Ids listed twice are dropped, so each product gets exactly one flow, e.g. [a, b] + [a] + [c]
     * gives [a, b, c].
     */
    private val productIds = (allProductIds.toList() + consumableIds + subscriptionIds).distinct()

    /** Each product's store listing, null until listed. */
    @JvmField
    val productFlows: Map<String, MutableStateFlow<SkuDetails?>> = productIds.associateWith { MutableStateFlow<SkuDetails?>(null) }

    /** Each product: 1 while owned, 0 when not, null until known. */
    @JvmField
    val purchaseFlows: Map<String, MutableStateFlow<Int?>> = productIds.associateWith { MutableStateFlow<Int?>(null) }

    /** The product ids of each purchase once it is complete (consumed or acknowledged). */
    @JvmField
    val purchasedProducts = MutableSharedFlow<List<String>>(extraBufferCapacity = 16)

    /** Where a completed purchase is emitted (see [emitPurchase]). */
    @JvmField
    val collector: FlowCollector<List<String>> = purchasedProducts

    @JvmField
    val purchaseFlow = purchasedProducts

    @JvmField
    val rewardsFlow = purchasedProducts

    /** Purchase flows that failed (not counting ones the player left). */
    @JvmField
    val beansFlow = MutableStateFlow(0)

    /** The owned subscription and when it was bought; (null, null) when none; null until known. */
    @JvmField
    val purchaseStatus = MutableStateFlow<Pair<String?, Date?>?>(null)

    init {
        client.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Only a successful setup lists products. On any other result every product and purchase
        // flow stays null.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            scope.launch { queryAll() }
        }
    }

    override fun onBillingServiceDisconnected() {
    }

    /** Lists every product, then the player's purchases. */
    suspend fun queryAll() {
        // Consumable ids are queried as in-app products and subscription ids as subscriptions. Ids
        // only in allProductIds are never queried, so their listings stay null.
        querySkuDetails(BillingClient.SkuType.INAPP, consumableIds.toList())
        querySkuDetails(BillingClient.SkuType.SUBS, subscriptionIds.toList())
        // Purchases are asked for after both listings, so product flows are filled before owned
        // state arrives.
        queryPurchases()
    }

    private suspend fun querySkuDetails(type: String, skus: List<String>) {
        val params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(type).build()
        // Suspends until the store's callback. A null list leaves every flow as it was.
        val details = suspendCancellableCoroutine<List<SkuDetails>?> { cont ->
            client.querySkuDetailsAsync(params) { _, list -> cont.resume(list) }
        }
        // Listings for ids without a flow are dropped by the safe call.
        details?.forEach { productFlows[it.sku]?.value = it }
    }

    private suspend fun queryPurchases(type: String): List<Purchase> = suspendCancellableCoroutine { cont ->
        client.queryPurchasesAsync(type) { _, list -> cont.resume(list) }
    }

    /**
     * Asks the store what the player owns: unconsumed beans packs are consumed and credited, the
     * subscriptions' owned state and [purchaseStatus] follow the owned subscription.
     */
    suspend fun queryPurchases() {
        // Owned in-app purchases are handled again here, which consumes and credits packs an
        // earlier run left unconsumed.
        queryPurchases(BillingClient.SkuType.INAPP).forEach { handlePurchase(it) }
        val subscriptions = queryPurchases(BillingClient.SkuType.SUBS)
        val owned = subscriptions.flatMap { it.skus }
        // Only subscription ids get a 0 or 1 here; consumables' purchase flows stay null.
        for (id in subscriptionIds) {
            purchaseFlows[id]?.value = if (id in owned) 1 else 0
        }
        // With no subscription at all the status becomes (null, null). Otherwise handlePurchase
        // sets it, and the last purchased subscription wins.
        if (subscriptions.isEmpty()) {
            purchaseStatus.value = Pair(null, null)
        }
        subscriptions.forEach { handlePurchase(it) }
    }

    fun launchPurchase(activity: Activity, productId: String) {
        // Does nothing until this product's listing has arrived.
        val details = productFlows[productId]?.value ?: return
        client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build())
    }

    /** Buys a plan in place of [oldProductId] when the player owns that one. */
    fun launchPurchaseWithReplacement(activity: Activity, productId: String, oldProductId: String) {
        val details = productFlows[productId]?.value ?: return
        // Launched on Main because launchBillingFlow takes the activity and runs the store UI; the
        // old purchase is looked up first.
        scope.launch(Dispatchers.Main) {
            val old = queryPurchases(BillingClient.SkuType.SUBS).firstOrNull { oldProductId in it.skus }
            val builder = BillingFlowParams.newBuilder().setSkuDetails(details)
            // When the old plan is not owned, this becomes a plain purchase of the new one.
            if (old != null) {
                builder.setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldSkuPurchaseToken(old.purchaseToken).build()
                )
            }
            client.launchBillingFlow(activity, builder.build())
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // OK hands each purchase on and a cancel is ignored. Any other code adds one to beansFlow,
        // e.g. two failed flows make it 2.
        when (billingResult.responseCode) {
            // Each purchase gets its own coroutine, so one failing does not stop the rest.
            BillingClient.BillingResponseCode.OK -> purchases?.forEach { scope.launch { handlePurchase(it) } }
            BillingClient.BillingResponseCode.USER_CANCELED -> {}
            else -> beansFlow.value = beansFlow.value + 1
        }
    }

    /** A paid purchase: a beans pack is consumed, then credited once; a subscription is acknowledged and owned. */
    private suspend fun handlePurchase(purchase: Purchase) {
        // Pending and other states are skipped, so nothing is acknowledged, consumed or credited
        // before payment.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        val skus = purchase.skus
        // A purchase with any subscription id is treated as a subscription; everything else is
        // consumed.
        if (skus.any { it in subscriptionIds }) {
            // Already acknowledged subscriptions are not emitted again, so the re-handling on each
            // query does not re-trigger purchasedProducts.
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                val result = suspendCancellableCoroutine<BillingResult> { cont ->
                    client.acknowledgePurchase(params) { cont.resume(it) }
                }
                // A failed acknowledgement leaves owned state and status untouched until a later
                // query handles it again.
                if (result.responseCode != BillingClient.BillingResponseCode.OK) return
                emitPurchase(this, purchase)
            }
            skus.forEach { purchaseFlows[it]?.value = 1 }
            // The status carries the first sku; Date takes the purchase time in epoch
            // milliseconds.
            purchaseStatus.value = Pair(skus.first(), Date(purchase.purchaseTime))
        } else {
            // Consume comes before credit. Emitting only after an OK consume keeps one purchase
            // from being credited twice.
            val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            val result = suspendCancellableCoroutine<BillingResult> { cont ->
                client.consumeAsync(params) { billingResult, _ -> cont.resume(billingResult) }
            }
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                emitPurchase(this, purchase)
            }
        }
    }
}
