/*
 * Finishes an overlay reward effect, and invoke reaches runCleanup whatever the mode. Mode 0
 * expects a DailySignDialog owner and skips the counter animation when its binding or balance view
 * is missing. Every other mode expects a CounterPopup, whose binding must be present or the !!
 * throws. In both modes the effect drawables leave the container's view overlay first, and the
 * callback runs last, even when the animation is skipped.
 */
package app.dialogs

import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import app.pixelart.ColorFillDrawable as OverlayEffect
import app.pixelart.LottieLabelDrawable as OverlayIconEffect
import app.subscribe.PurchaseBeansDialogFragment as CounterPopup
import com.dradenex.coloring.crossstitch.ui.view.CountAnimationTextView

// Removes both overlay effects, animates the owner's counter from startValue
// to startValue + addedValue, then runs the callback.
class OverlayCleanupAction(
    private val container: LinearLayout,
    private val overlay: OverlayEffect,
    private val overlayIcon: OverlayIconEffect,
    private val owner: DialogFragment,
    private val startValue: Int,
    private val addedValue: Int,
    private val callback: Function0<Unit>,
    private val mode: Int
) : Function0<Unit> {

    override fun invoke() {
        when (mode) {
            0 -> runCleanup()
            else -> runCleanup()
        }
    }

    fun runCleanup() {
        when (mode) {
            0 -> {
                container.overlay.remove(overlay)
                container.overlay.remove(overlayIcon)
                val binding = (owner as DailySignDialog).binding
                if (binding != null) {
                    val counter = binding.balance as CountAnimationTextView?
                    if (counter != null) {
                        // For a startValue of 120 and an addedValue of 30, the counter animates
                        // from 120 to 150.
                        val target = addedValue + startValue
                        // A counter that is already running is left alone, so its current
                        // animation keeps its old range.
                        if (!counter.running) {
                            counter.animator.setIntValues(startValue, target)
                            counter.animator.start()
                        }
                    }
                }
                callback()
            }
            else -> {
                container.overlay.remove(overlay)
                container.overlay.remove(overlayIcon)
                val binding = (owner as CounterPopup).binding!!
                val counter = binding.balance as CountAnimationTextView
                val target = addedValue + startValue
                if (!counter.running) {
                    counter.animator.setIntValues(startValue, target)
                    counter.animator.start()
                }
                callback()
            }
        }
    }
}
