package app.callbacks

import com.dradenex.coloring.crossstitch.KnittingApp
import kotlinx.coroutines.delay

suspend fun cleanupDelayedApp(timeMillis: Int, delayMillis: Long, app: KnittingApp) {
    // Requests the interstitial again; a zero or negative difference does so with no wait.
    delay(timeMillis - delayMillis)
    app.loadInterstitialAd()
}
