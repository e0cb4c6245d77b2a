/*
 * Zooms the view about a screen pivot to each animated scale, then moves the pattern so that the
 * image point held in imagePoint lands back on the pivot.
 */
package app.pixelart

import android.animation.ValueAnimator
import com.dradenex.coloring.crossstitch.ui.view.KnittingView
import kotlin.jvm.internal.Ref

internal class ScaleUpdateListener(
    val view: KnittingView,
    val pivotX: Float,
    val pivotY: Float,
    val imagePoint: Ref.ObjectRef<FloatArray>
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val currentScale = animation.animatedValue as Float
        // The absolute target scale is turned into a relative step; for example, a current scale
        // of 2 and a target of 3 give 1.5.
        val scaleDiff = currentScale / view.currentScale
        view.scaleBy(scaleDiff, pivotX, pivotY)
        val point = floatArrayOf(imagePoint.element[0], imagePoint.element[1])
        view.mapPointsToScreen(point)
        // Translating by the gap between the pivot and the mapped point puts that point exactly
        // under the pivot.
        view.patternMatrix!!.postTranslate(pivotX - point[0], pivotY - point[1])
        view.invalidate()
    }
}
