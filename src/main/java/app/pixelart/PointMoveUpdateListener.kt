/*
 * Moves the view's block drawable in a straight line from pointF by the offsets as the animated
 * value rises. Its scale grows from patternSize/size at value 0 to 1 at value 1, which is the
 * reverse of kind 0 in MultiUpdateListener.
 */
package app.pixelart

import android.animation.ValueAnimator
import android.graphics.PointF
import android.graphics.Rect
import com.dradenex.coloring.crossstitch.ui.view.KnittingView
import kotlin.jvm.internal.Ref

internal class PointMoveUpdateListener(
    val pointF: PointF,
    val offsetX: Ref.FloatRef,
    val offsetY: Ref.FloatRef,
    val view: KnittingView,
    val size: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatorValue: Float = animation.animatedValue as Float
        val x = pointF.x + offsetX.element * animatorValue
        val y = pointF.y + offsetY.element * animatorValue
        // For example, patternSize 40, size 80 and value 0.5 give 0.5 * 0.5 + 0.5 = 0.75.
        val scale = (1 - view.patternSize.toFloat() / size) * animatorValue +
                view.patternSize.toFloat() / size
        // The bounds keep the full size square centred on the moving point and are truncated to
        // whole pixels.
        view.blockDrawable?.setBounds(
            Rect(
                (x - size / 2).toInt(),
                (y - size / 2).toInt(),
                (x + size / 2).toInt(),
                (y + size / 2).toInt()
            )
        )
        view.blockDrawable?.scale = scale
        view.blockDrawable?.invalidateSelf()
    }
}
