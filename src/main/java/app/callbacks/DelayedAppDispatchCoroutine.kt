package app.callbacks

import com.dradenex.coloring.crossstitch.KnittingApp
import kotlinx.coroutines.delay

suspend fun dispatchDelayedApp(timeMillis: Int, delayMillis: Long, app: KnittingApp) {
    // Waits timeMillis minus delayMillis; a zero or negative result returns at once.
    delay(timeMillis - delayMillis)
    app.runDelayedDispatch()
}
