/*
 * Suspends while the purchase activity's view model syncs purchases, and returns Unit.
 */
package app.subscribe

import com.dradenex.coloring.crossstitch.ui.purchase.PurchaseActivity

class PurchaseActivityLaunchTask(
    private val activity: PurchaseActivity
) {

    suspend fun run(): Unit = activity.viewModel.run {
        syncPurchases()
    }
}
