/*
 * Pushes animated Floats into the owner drawable and redraws it: kind 1 writes the value as
 * whole-number text, and every other kind sets slideOffset.
 */
package app.pixelart

import android.animation.ValueAnimator

internal class ValueUpdateListener(
    val owner: MistakeCounterDrawable,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                owner.slideOffset =
                    animation.animatedValue as Float
                owner.invalidateSelf()
            }
            1 -> {
                // toInt truncates toward zero, so 2.9 is shown as 2.
                owner.text =
                    (animation.animatedValue as Float).toInt().toString()
                owner.invalidateSelf()
            }
            else -> {
                owner.slideOffset =
                    animation.animatedValue as Float
                owner.invalidateSelf()
            }
        }
    }
}
