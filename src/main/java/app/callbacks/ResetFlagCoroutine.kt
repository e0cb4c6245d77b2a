package app.callbacks

import com.dradenex.coloring.crossstitch.KnittingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

suspend fun KnittingActivity.ResetFlagCoroutine() {
    // After the fifth call the flag is no longer reset, so shareEnabled stays as it is.
    shareInfoCount += 1
    if (shareInfoCount < 5) {
        // A 15-second wait before shareEnabled is cleared.
        delay(15000)
        shareEnabled = false
    }
}

/** The form RewardedAdLoadCallback2 launches after a failed load: runs [ResetFlagCoroutine] on [activity]. */
class ResetFlagCoroutine(private val activity: KnittingActivity, unused: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.ResetFlagCoroutine()
}
