/*
 * Passes a value derived from a purchase to the repository's collector.
 */
package app.billing

import com.android.billingclient.api.Purchase

suspend fun emitPurchase(
    repository: BillingRepository,
    purchase: Purchase
) = repository.collector.emit(purchase.c())
