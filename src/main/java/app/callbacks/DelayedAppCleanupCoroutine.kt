package app.callbacks

import com.dradenex.coloring.crossstitch.KnittingApp
import kotlinx.coroutines.delay

suspend fun cleanupDelayedApp(timeMillis: Int, delayMillis: Long, app: KnittingApp) {
    // A zero or negative difference runs the cleanup with no wait.
    delay(timeMillis - delayMillis)
    app.runDelayedCleanup()
}
