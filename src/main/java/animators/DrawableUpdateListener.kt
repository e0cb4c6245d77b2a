package animators

import android.animation.ValueAnimator
import drawables.CircleDrawable

/**
 * Drives a stitch dot's pop: each animated value becomes the dot's scale, then [onUpdate] runs.
 * [kind] 2 is the dot's pop, the only kind the game makes.
 */
class DrawableUpdateListener(
    val kind: Int,
    private val drawable: CircleDrawable,
    private val onUpdate: () -> Any,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values, or this cast throws.
        drawable.scale = animation.animatedValue as Float
        drawable.invalidateSelf()
        // The dot is invalidated before the caller's update runs. The kind is not read.
        onUpdate()
    }
}
