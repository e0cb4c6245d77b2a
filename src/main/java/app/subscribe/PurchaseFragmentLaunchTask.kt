package app.subscribe

import com.dradenex.coloring.crossstitch.ui.purchase.PurchaseFragment

/**
 * Suspends while the purchase fragment's view model syncs purchases, and returns Unit.
 */
class PurchaseFragmentLaunchTask(
    private val fragment: PurchaseFragment
) {

    suspend fun run(): Unit = fragment.viewModel.run {
        syncPurchases()
    }
}
