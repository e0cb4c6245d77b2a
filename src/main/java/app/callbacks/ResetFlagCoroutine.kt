package app.callbacks

import com.dradenex.coloring.crossstitch.KnittingActivity
import kotlinx.coroutines.delay

suspend fun KnittingActivity.ResetFlagCoroutine() {
    // After the fifth call the flag is no longer reset, so shareFlag stays as it is.
    shareInfoCount += 1
    if (shareInfoCount < 5) {
        // A 15-second wait before shareFlag is cleared.
        delay(15000)
        shareFlag = false
    }
}
