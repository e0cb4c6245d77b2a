/*
 * Prepares the beans dialog off the main thread: it syncs purchases, loads the fly animation into
 * the fragment's shared animator, and reads the stored beans balance before showing it.
 */
package app.subscribe

import com.dradenex.coloring.crossstitch.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BeansBalanceLoader(
    private val fragment: PurchaseBeansDialogFragment
) {

    suspend fun load() {
        fragment.getViewModel().syncPurchases()
        val context = fragment.context
        val result = com.airbnb.lottie.LottieCompositionFactory.fromRawResSync(context, R.raw.beansfly)
        fragment.beansAnimator.setComposition(result.value)
        // A missing "beans" game state, or one with a null value, gives a balance of 0.
        fragment.balance = fragment
            .getViewModel()
            .gameStateRepository
            .store
            .getGameState("beans")
            ?.value
            ?: 0
        // The caller launches load on the IO dispatcher, so this step switches to the main thread
        // before touching the view.
        withContext(Dispatchers.Main) {
            fragment.binding?.balance?.text = fragment.balance.toString()
        }
    }
}
