/*
 * Suspends for 200 ms, then shows a point at (x, y), passing delay on to showPoint.
 */
package app.pixelart

import android.graphics.PointF
import com.dradenex.coloring.crossstitch.ui.view.KnittingView

suspend fun KnittingView.DelayedPoint(delay: Int, x: Float, y: Float) {
    kotlinx.coroutines.delay(200)
    showPoint(delay, PointF(x, y))
}
