/*
 * After an 800 ms suspension, makes the receive button visible when it is not null.
 */
package app.dialogs

import android.view.View
import kotlinx.coroutines.delay

internal suspend fun DailySignDialog.showViewLater() {
    delay(800)
    receiveButton?.visibility = View.VISIBLE
}
