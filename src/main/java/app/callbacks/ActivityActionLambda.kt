/*
 * Runs one KnittingActivity action picked by the kind code fixed at construction. Kinds 0, 2 and 3
 * set completeLive to true only while the view model is paused, kind 1 clears the knitting view's
 * errors, and any other kind opens the stitch guide dialog.
 */
package app.callbacks

import app.dialogs.StitchGuideDialog
import com.dradenex.coloring.crossstitch.KnittingActivity

class ActivityActionLambda(private val activity: KnittingActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> if (activity.viewModel.isPaused) {
                activity.viewModel.completeLive.value = true
            }
            1 -> activity.binding.knittingView.clearErrors()
            2 -> if (activity.viewModel.isPaused) {
                activity.viewModel.completeLive.value = true
            }
            3 -> if (activity.viewModel.isPaused) {
                activity.viewModel.completeLive.value = true
            }
            else -> StitchGuideDialog().show(activity.supportFragmentManager, "StitchGuideDialog")
        }
    }
}
