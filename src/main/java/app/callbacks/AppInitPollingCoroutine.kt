/*
 * At start-up, this sets up storage, records whether each companion package is missing, and builds
 * a client, then polls it until it is ready. Any exception ends the task silently.
 */
package app.callbacks

import app.client.ClientFactory
import app.config.CompanionApps
import app.options.ClientOptions
import com.dradenex.coloring.crossstitch.KnittingApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

suspend fun pollAppInit(app: KnittingApp) {
    try {
        KnittingApp.initStorage(app)
        // A flag is true when hasPackage finds no such package.
        CompanionApps.noCrossStitchApp = !CompanionApps.hasPackage("com.dradenex.crossstitch")
        CompanionApps.noColoringBookApp = !CompanionApps.hasPackage("com.dradenex.coloring.book")
        val context = app.getApplicationContext()
        val client = ClientFactory.create(context, ClientOptions(0))
        // Waits with a growing delay until the client is ready, at most 30 times
        for (i in 0 until 30) {
            if (client.state.isReady()) break
            // Readiness is checked before each wait, and the waits grow by two seconds each time:
            // 1 s, 3 s, 5 s, and so on. If the client is never ready, the waits total 15 minutes
            // over 30 checks.
            delay(1000L + (i * 2000L))
        }
    } catch (ignored: Exception) {
    }
}

/** The application's start-up task, launched from onCreate: runs [pollAppInit]. */
class AppInitPollingCoroutine(private val app: KnittingApp, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = pollAppInit(app)
}
