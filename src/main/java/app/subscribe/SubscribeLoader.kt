/*
 * Runs as a coroutine body that calls queryAll on the activity's billing source; the given scope
 * is unused.
 */
package app.subscribe

import com.dradenex.coloring.crossstitch.ui.purchase.SubscribeActivity
import kotlinx.coroutines.CoroutineScope

class SubscribeLoader(val activity: SubscribeActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val s = activity.viewModel.repository
        s.billingSource.queryAll()
    }
}
