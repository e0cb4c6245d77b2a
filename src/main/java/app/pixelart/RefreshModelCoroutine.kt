/*
 * Wraps the view model's updateWorkTimes call as a suspend function over a CoroutineScope; the
 * continuation argument is not stored.
 */
package app.pixelart

import com.dradenex.coloring.crossstitch.ui.view.KnittingView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RefreshModelCoroutine(private val knittingView: KnittingView, unused: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = knittingView.viewModel.updateWorkTimes()
}
