/*
 * Applies each frame of a float animation to PictureListActivity: the animated value becomes a
 * fraction, inverted unless reversed, that interpolates the floating image's rect, sets the alpha
 * of the root and the list, and slides the linear container.
 */
package app.gallery

import android.animation.ValueAnimator
import com.dradenex.coloring.crossstitch.ui.gallery.PictureListActivity
import kotlin.jvm.internal.Ref

class ImageFadeUpdateListener(
    private val reversed: Boolean,
    private val animTopImg: Ref.BooleanRef,
    private val activity: PictureListActivity,
    private val startLeft: Ref.IntRef,
    private val deltaX: Float,
    private val startTop: Ref.IntRef,
    private val deltaY: Float,
    private val startWidth: Int,
    private val deltaWidth: Float,
    private val startHeight: Int,
    private val diffHeight: Ref.FloatRef,
    private val slideDistance: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {

        try {
            val value: Float =
                valueAnimator.animatedValue as Float
            // Non-reversed, a value of 0.2 gives fraction 0.8; each rect edge is its start plus
            // delta times fraction, truncated, e.g. left 100 with deltaX 50 at fraction 0.8 gives
            // 140.
            val fraction = if (reversed) value else 1.0f - value
            if (animTopImg.element) {
                (activity.binding.containerView as com.dradenex.coloring.crossstitch.ui.view.FloatingImageView).setFloatingRect(
                    startLeft.element + (deltaX * fraction).toInt(),
                    startTop.element + (deltaY * fraction).toInt(),
                    startWidth + (deltaWidth * fraction).toInt(),
                    startHeight + (diffHeight.element * fraction).toInt(), fraction
                )
            }
            activity.binding.root.alpha = fraction
            activity.binding.actionView.alpha = fraction
            if (!activity.isFlat) {
                // Fraction 0.25 with slideDistance 400 gives translationY 300; fraction 1 leaves
                // the container at 0.
                activity.binding.linearContainer.translationY =
                    slideDistance * (1f - fraction)
            }
        } catch (e: Exception) {
            // A failed frame is skipped.
        }
    }
}
