package app.callbacks

import com.dradenex.coloring.crossstitch.KnittingApp
import kotlinx.coroutines.delay

suspend fun dispatchDelayedApp(timeMillis: Int, delayMillis: Long, app: KnittingApp) {
    // Requests the rewarded ad again after timeMillis minus delayMillis (at once if not positive).
    delay(timeMillis - delayMillis)
    app.loadRewardedAd()
}
