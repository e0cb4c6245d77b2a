/*
 * Removes the given point from the activity's cutPoints collection once 800 ms have passed.
 */
package app.callbacks

import android.graphics.Point
import com.dradenex.coloring.crossstitch.KnittingActivity
import kotlinx.coroutines.delay

class ClearPointAfterDelay(
    private val activity: KnittingActivity,
    private val point: Point
) {
    // Any failure, cancellation included, is ignored.
    suspend operator fun invoke() {
        try {
            delay(800L)
            try {
                // If the coroutine is cancelled during the delay, this removal never runs and the
                // point stays in cutPoints.
                activity.cutPoints.remove(point)
            } catch (e: Exception) { }
        } catch (e: Exception) {
        }
    }
}
