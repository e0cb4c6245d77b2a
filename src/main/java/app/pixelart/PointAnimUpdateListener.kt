/*
 * Animates the view's reward drawable over two halves of the animated value. In the first half it
 * stays at pointF at scale patternSize/size. In the second half it moves by the offsets and grows
 * to scale 1. Rotation follows the whole value, landing on the segment at index when one is given
 * and making two full turns otherwise, and it is skipped while the drawable is spinning.
 */
package app.pixelart

import android.animation.ValueAnimator
import android.graphics.PointF
import android.graphics.Rect
import com.dradenex.coloring.crossstitch.ui.view.KnittingView
import kotlin.jvm.internal.Ref

/**
 * Moves, scales and spins the reward drawable from [pointF] by the offsets.
 */
class PointAnimUpdateListener(
    val pointF: PointF,
    val offsetX: Ref.FloatRef,
    val offsetY: Ref.FloatRef,
    val view: KnittingView,
    val size: Int,
    val index: Int?,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatorValue = animation.animatedValue as Float
        // Movement starts at 0.5, and 2 * (value - 0.5) maps the second half onto 0 to 1; for
        // example, value 0.75 with offsetX 200 gives pointF.x + 100.
        val x = if (animatorValue >= 0.5) pointF.x + 2 * (animatorValue - 0.5f) * offsetX.element
        else pointF.x
        val y = if (animatorValue >= 0.5)
            pointF.y + 2 * (animatorValue - 0.5f) * offsetY.element
        else
            pointF.y
        var scale = view.patternSize.toFloat() / size
        if (animatorValue >= 0.5) {
            // The same mapping is used for scale, rising from patternSize/size at 0.5 to 1 at
            // value 1.
            scale = 2 * (animatorValue - 0.5f) * (1 - view.patternSize.toFloat() / size) + view.patternSize.toFloat() / size
        }
        view.rewardDrawable?.setBounds(
            Rect(
                (x - size / 2).toInt(),
                (y - size / 2).toInt(),
                (x + size / 2).toInt(),
                (y + size / 2).toInt()
            )
        )
        view.rewardDrawable?.progress = scale
        if (index != null) {
            view.rewardDrawable?.apply {
                // land on the middle of the segment at index
                val storeDeg = 270 - 360f / items!!.size * index
                // For example, with 8 items and index 2, storeDeg is 270 - 90 = 180 and the final
                // angle is (180 - 22.5 + 720) * 1 = 877.5, which is two turns plus 157.5 degrees.
                val targetDeg = (storeDeg - 360f / items!!.size / 2 + 720) * animatorValue
                if (!spinning) {
                    rotation = targetDeg
                    invalidateSelf()
                }
            }
        } else {
            view.rewardDrawable?.takeUnless { it.spinning }?.apply {
                rotation = animatorValue * 720
            }?.invalidateSelf()
        }
        // This redraw also shows the new bounds and progress on frames where the rotation update
        // was skipped.
        view.rewardDrawable?.invalidateSelf()
    }
}
