/*
 * Copies each animated Float into the owner's slideOffset and redraws it; both branches do the
 * same thing, so kind has no effect on the result.
 */
package app.pixelart

import android.animation.ValueAnimator

internal class FloatUpdateListener(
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
            else -> {
                owner.slideOffset =
                    animation.animatedValue as Float
                owner.invalidateSelf()
            }
        }
    }
}
