/*
 * Animates the knitting view's pan and zoom. On each frame the animator's float value is mapped
 * linearly to a target translation and scale, and the view's pattern matrix is moved to that
 * target before the view is redrawn.
 */
package app.pixelart

import android.animation.ValueAnimator
import com.dradenex.coloring.crossstitch.ui.view.KnittingView

class MatrixAnimationListener : ValueAnimator.AnimatorUpdateListener {

    private val knittingView: KnittingView
    private val baseScale: Float
    private val scaleRate: Float
    private val baseTranslateX: Float
    private val translateXRate: Float
    private val baseTranslateY: Float
    private val translateYRate: Float

    constructor(baseTranslateX: Float, translateXRate: Float, baseTranslateY: Float, translateYRate: Float, knittingView: KnittingView, baseScale: Float, scaleRate: Float) : super() {
        this.baseTranslateX = baseTranslateX
        this.translateXRate = translateXRate
        this.baseTranslateY = baseTranslateY
        this.translateYRate = translateYRate
        this.knittingView = knittingView
        this.baseScale = baseScale
        this.scaleRate = scaleRate
    }

    /**
     * Translation is applied as the difference from the view's current offset, then scaleBy gets
     * the ratio of target to current scale, pivoting at the target point: with base 1, rate 1 and
     * value 0.5 the target is 1.5, and at currentScale 1.2 the factor is 1.25.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val floatValue = valueAnimator.animatedValue as Float
        val translateX = baseTranslateX + translateXRate * floatValue
        val translateY = baseTranslateY + translateYRate * floatValue
        val matrix = knittingView.patternMatrix
        matrix.postTranslate(
            translateX - knittingView.currentTranslateX,
            translateY - knittingView.currentTranslateY
        )
        knittingView.scaleBy(
            (baseScale + scaleRate * floatValue) / knittingView.currentScale,
            translateX, translateY
        )
        knittingView.invalidate()
    }
}
