/*
 * Animator listener for a KnittingView that runs in one of two modes chosen by the constructor. In
 * FADE mode the start cancels the block drawable's own animator, and the end clears the session,
 * removes that drawable from the grandparent's overlay, resets animState and drops the drawable.
 * In SHRINK mode the end publishes the current scale as the zoom and unpauses.
 */
package app.pixelart

import android.animation.Animator
import android.view.ViewGroup
import com.dradenex.coloring.crossstitch.ui.view.KnittingView

class KnittingAnimatorListener2 : Animator.AnimatorListener {
    enum class Mode {
        SHRINK,
        FADE
    }

    private val view: KnittingView
    private val mode: Mode

    constructor(view: KnittingView) {
        this.mode = Mode.SHRINK
        this.view = view
    }

    // The int only selects this constructor; its value is ignored
    constructor(view: KnittingView, variant: Int) {
        this.mode = Mode.FADE
        this.view = view
    }

    // ==========================================
    // Callback
    // ==========================================
    override fun onAnimationStart(animator: Animator) {
        when (mode) {
            Mode.FADE -> {
                // Cancelling and clearing first keeps the drawable's earlier animator from running
                // alongside this one.
                view.blockDrawable?.run {
                    this.animator?.cancel()
                    this.animator = null
                }
            }
            else -> {
            }
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (mode) {
            Mode.FADE -> {
                view.viewModel.sessionLive.value = null
                view.blockDrawable?.run {
                    (view.parent.parent as ViewGroup).overlay.remove(this)
                }
                view.animState = 0
                view.invalidate()
                // The reference is cleared only after the removal above, which needs it.
                view.blockDrawable = null
            }
            else -> {
                view.viewModel.zoomLive.value = view.currentScale
                view.viewModel.pausedLive.value = false
            }
        }
    }

    /**
     * Cancel does nothing here, because Android still calls onAnimationEnd after a cancel, so the
     * cleanup runs either way.
     */
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
