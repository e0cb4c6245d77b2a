package app.callbacks

import com.dradenex.coloring.crossstitch.KnittingActivity
import kotlinx.coroutines.delay

suspend fun KnittingActivity.ResetFlagCoroutine() {
    // After the fifth call the flag is no longer reset, so shareEnabled stays as it is.
    shareInfoCount += 1
    if (shareInfoCount < 5) {
        // A 15-second wait before shareEnabled is cleared.
        delay(15000)
        shareEnabled = false
    }
}
