/*
 * Switches the activity's knitting view to mode 1; hideBindingPage uses mode 2.
 */
package app.callbacks

import com.dradenex.coloring.crossstitch.KnittingActivity

suspend fun showBindingPage(activity: KnittingActivity) {
    activity.binding.knittingView.switchMode(1)
}
