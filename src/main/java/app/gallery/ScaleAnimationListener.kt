/*
 * Copies a ValueAnimator's current float into both scaleX and scaleY of one view in the owner's
 * binding: mode 0 drives the price text, and any other mode drives the blue button.
 */
package app.gallery

import android.animation.ValueAnimator

class ScaleAnimationListener(
    private val owner: UnlockDialogFragment,
    private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (mode != 0) {
            val scale = animation.animatedValue as Float
            owner.binding!!.blueBotton.scaleX = scale
            owner.binding!!.blueBotton.scaleY = scale
        } else {
            val scale = animation.animatedValue as Float
            owner.binding!!.price.scaleX = scale
            owner.binding!!.price.scaleY = scale
        }
    }
}
