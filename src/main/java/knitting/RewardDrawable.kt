package knitting

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import com.airbnb.lottie.LottieDrawable

/** A reward: the beans animation played once in the bounds, with the won amount [text] under it. */
class RewardDrawable(res: Resources, private val lottie: LottieDrawable, private val text: String) : OverlayDrawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(255, 160, 0)
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28f, res.displayMetrics)
    }

    /** Plays the animation once and calls [onEnd] when it is over. */
    fun play(onEnd: () -> Unit) {
        // With the host's callback, Lottie's frame invalidations reach the host view directly.
        lottie.callback = callback
        // Earlier listeners are dropped, so a replay calls only the new onEnd.
        lottie.removeAllAnimatorListeners()
        lottie.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }
        })
        lottie.playAnimation()
    }

    override fun draw(canvas: Canvas) {
        lottie.bounds = bounds
        lottie.draw(canvas)
        // The baseline sits on the bottom edge, so descenders fall below the bounds.
        canvas.drawText(text, bounds.exactCenterX(), bounds.bottom.toFloat(), paint)
    }
}
