/*
 * Pans the pattern matrix by the full offsets spread over the animation, applying only the change
 * since the previous frame.
 */
package app.pixelart

import android.animation.ValueAnimator
import com.dradenex.coloring.crossstitch.ui.view.KnittingView
import kotlin.jvm.internal.Ref

internal class TranslateUpdateListener(
    val lastFraction: Ref.FloatRef,
    val offsetX: Ref.FloatRef,
    val offsetY: Ref.FloatRef,
    val view: KnittingView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction: Float = animation.animatedFraction
        // lastFraction is shared by reference and must start at 0; for example, fractions 0.3 then
        // 0.5 with offsetX 100 translate 30 and then 20.
        val dx: Float = (fraction - lastFraction.element) * offsetX.element
        val dy: Float = (fraction - lastFraction.element) * offsetY.element
        lastFraction.element = fraction
        view.patternMatrix!!.postTranslate(dx, dy)
        view.invalidate()
    }
}
