/*
 * Animates the pattern matrix to each animated scale while blending its translation from
 * (translateX, translateY) toward centring the image drawn at scaleFrom.
 */
package app.pixelart

import android.animation.ValueAnimator
import com.dradenex.coloring.crossstitch.ui.view.KnittingView

/**
 * 居中缩放动画
 */
internal class ZoomUpdateListener(
    val view: KnittingView,
    val scaleFrom: Float,
    val translateX: Float,
    val translateY: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        // setScale replaces the whole matrix, so each frame starts fresh and no earlier
        // translation carries over.
        view.patternMatrix!!.setScale(scale, scale)
        val deltaH = view.viewHeight - view.imageHeight * scaleFrom
        val deltaW = view.viewWidth - view.imageWidth * scaleFrom
        // At fraction 0 the translation is exactly (translateX, translateY), and at fraction 1 it
        // is half the leftover space; for example, a view width of 1080 and an image width of 500
        // at scaleFrom 2 give 40.
        view.patternMatrix!!.postTranslate(
            deltaW * animation.animatedFraction / 2f +
                    (1f - animation.animatedFraction) * translateX,
            deltaH * animation.animatedFraction / 2f +
                    (1f - animation.animatedFraction) * translateY
        )
        view.invalidate()
    }
}
