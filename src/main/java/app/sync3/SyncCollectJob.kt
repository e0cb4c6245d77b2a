/*
 * Feeds each purchased-products emission into KeySyncCollector to grant its items.
 */
package app.sync3

class SyncCollectJob(
    private val owner: BillingManager
) {

    suspend fun run() {
        owner.billingSource.purchasedProducts.collect(KeySyncCollector(owner))
    }
}
