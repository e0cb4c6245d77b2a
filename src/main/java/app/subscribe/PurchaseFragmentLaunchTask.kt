package app.subscribe

import com.dradenex.coloring.crossstitch.ui.purchase.PurchaseFragment
import com.dradenex.coloring.crossstitch.ui.purchase.syncPurchases

class PurchaseFragmentLaunchTask(
    private val fragment: PurchaseFragment
) {

    /**
     * Runs syncPurchases on the fragment's lazily created purchaseViewModel and suspends until it
     * finishes.
     */
    suspend fun run(): Unit = fragment.viewModel.run {
        syncPurchases()
    }
}
