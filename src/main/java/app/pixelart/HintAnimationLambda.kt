/*
 * Callback that animates a mistake counter's value from currentCount up by addCount over 600 ms,
 * redraws the view, and then schedules a follow-up task with the counter and view five seconds
 * later.
 */
package app.pixelart

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import com.dradenex.coloring.crossstitch.ui.view.KnittingView

class HintAnimationLambda(private val mistakeCounter: MistakeCounterDrawable, private val currentCount: Int, private val addCount: Int, private val view: KnittingView) : () -> Unit  {
    // ==========================================
// Callback
// ==========================================
    override fun invoke() {
        ValueAnimator.ofFloat(currentCount.toFloat(), (currentCount + addCount).toFloat()).run {
            addUpdateListener(ValueUpdateListener(mistakeCounter, 1))
            interpolator = AccelerateDecelerateInterpolator()
            duration = 600
            start()
        }
        view.invalidate()
        // handler is null while the view is detached, and in that case no follow-up is scheduled.
        view.handler?.postDelayed(com.applovin.impl.sdk.a0_2(26, mistakeCounter, view), 5000)
    }
}
