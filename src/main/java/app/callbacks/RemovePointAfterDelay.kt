/*
 * Removes the point from cutPoints after 800 ms. Unlike ClearPointAfterDelay, a cancellation or a
 * removal error propagates to the caller.
 */
package app.callbacks

import android.graphics.Point
import com.dradenex.coloring.crossstitch.KnittingActivity
import kotlinx.coroutines.delay

class RemovePointAfterDelay(
    private val activity: KnittingActivity,
    private val point: Point
) {
    suspend operator fun invoke() {
        delay(800L)
        activity.cutPoints.remove(point)
    }
}
