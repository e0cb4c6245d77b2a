/*
 * Puts the activity's knitting view into mode 0, reaching the view through the activity's binding
 * each call.
 */
package app.callbacks

import com.dradenex.coloring.crossstitch.KnittingActivity

class AwaitBindingTask(
    private val activity: KnittingActivity
) {
    suspend operator fun invoke() {
        val binding = activity.binding
        val view = binding.knittingView
        view.switchMode(0)
    }
}
