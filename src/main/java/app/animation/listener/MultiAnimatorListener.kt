/*
 * Runs animator lifecycle callbacks for one of several behaviours chosen by kind, with first and
 * second holding the objects that behaviour uses, cast on each callback to the type that kind
 * expects. Kind 0 resets a repeat counter at start; on each repeat it applies full progress, saves
 * the current start, end and offset, and steps to the next value index before either restarting
 * the animator or raising the counter. Kind 1 shows the invite share panel at a start offset, and
 * other kinds act only when the animation ends.
 */
package app.animation.listener

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.view.View
import knitting.CardDrawable as CrossStitchSymbolDrawable
import com.dradenex.coloring.crossstitch.activity.InviteActivity
import g.ViewRunnable as s0_2
import java.io.Serializable
import kotlin.jvm.internal.u_2
import showcaseviewlib.GuideView

// kind selects which animation this listener serves.
internal class MultiAnimatorListener(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Animator.AnimatorListener {

    /**
     * Takes the same values in reverse order and forwards them, with first typed as Serializable.
     */
    constructor(second: Any?, first: Serializable?, kind: Int) : this(kind, first, second)

    override fun onAnimationStart(anim: Animator) {
        when (kind) {
            0 -> {
                (first as GridSamplerHolder).repeatCount = 0f
            }

            1 -> {
                val activity = second as InviteActivity
                activity.binding.shareLinear.setVisibility(View.VISIBLE)
                activity.binding.shareLinear.setTranslationY(
                    (first as u_2).a.toFloat()
                )
            }
        }
    }

    override fun onAnimationRepeat(anim: Animator) {
        when (kind) {
            0 -> {
                val waveBackground = first as GridSamplerHolder
                val animation = second as LoopFrame
                waveBackground.applyProgress(1.0f, animation, true)
                animation.savedStart = animation.start
                animation.savedEnd = animation.end
                animation.savedOffset = animation.offset
                // The index wraps around, so with three values index 2 goes back to 0.
                animation.selectIndex((animation.index + 1) % animation.values.size)
                if (waveBackground.restartRequested) {
                    waveBackground.restartRequested = false
                    // Cancel stops the current run so start begins again from the first frame with
                    // the new 1332 ms duration; on this path the repeat counter is not raised.
                    anim.cancel()
                    anim.setDuration(1332L)
                    anim.start()
                    if (animation.showIndicator) {
                        animation.showIndicator = false
                    }
                } else {
                    waveBackground.repeatCount = waveBackground.repeatCount + 1.0f
                }
            }
        }
    }

    /**
     * Cancelling does nothing here, so no kind gets cancel-specific cleanup.
     */
    override fun onAnimationCancel(anim: Animator) {}

    @Suppress("UNCHECKED_CAST")
    override fun onAnimationEnd(anim: Animator) {
        when (kind) {
            // Kinds 0 and 1 do nothing when the animation ends.
            0, 1 -> {
            }

            2 -> {
                // Handler() binds to the calling thread's looper, so this listener must be created
                // on a thread that has one.
                Handler().postDelayed(s0_2(this, 24), 300)
            }

            // The animator reference is cleared before the callback runs, so the callback sees the
            // drawable with no animator.
            3 -> {
                (second as CrossStitchSymbolDrawable).animator = null
                (first as () -> Unit).invoke()
            }

            else -> {
                (second as ValueAnimator).setDuration(700).run { start() }
                (first as GuideView).P = true
            }
        }
    }

}
