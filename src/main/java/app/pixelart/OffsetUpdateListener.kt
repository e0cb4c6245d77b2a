/*
 * Feeds animated Floats into a two-panel drawable and redraws it: kind 1 sets the gap and moves
 * the secondary panel, and every other kind sets the background offset.
 */
package app.pixelart

import android.animation.ValueAnimator
import android.graphics.Rect

internal class OffsetUpdateListener(
    val owner: DualPanelDrawable,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(anim: ValueAnimator) {
        when (kind) {
            0 -> {
                owner.backgroundOffset = anim.animatedValue as Float
                owner.invalidateSelf()
            }
            1 -> {
                owner.panelGap = anim.animatedValue as Float
                // The secondary panel keeps the owner's size and sits lower by the height plus the
                // truncated offset and gap; for example, height 100, offset 12.7 and gap 8.2 give
                // a shift of 120.
                val newRect = Rect(owner.getBounds()).also {
                    it.offset(
                        0,
                        owner.bounds.height() + owner.backgroundOffset.toInt() + owner.panelGap.toInt()
                    )
                }
                owner.secondaryPanel?.bounds = newRect
                owner.invalidateSelf()
            }
            else -> {
                owner.backgroundOffset = anim.animatedValue as Float
                owner.invalidateSelf()
            }
        }
    }
}
