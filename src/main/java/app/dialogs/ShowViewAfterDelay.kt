/*
 * Suspends for 800 ms in the caller's coroutine, then shows the receive button if it exists.
 */
package app.dialogs

import android.view.View
import kotlinx.coroutines.delay

internal suspend fun DailySignDialog.showViewAfterDelay() {
    delay(800)
    receiveButton?.visibility = View.VISIBLE
}
