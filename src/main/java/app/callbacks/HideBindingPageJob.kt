/*
 * Switches the activity's knitting view to mode 2, where hideBindingPage uses mode 1's counterpart
 * to showBindingPage.
 */
package app.callbacks

import com.dradenex.coloring.crossstitch.KnittingActivity

suspend fun hideBindingPage(activity: KnittingActivity) {
    activity.binding.knittingView.switchMode(2)
}
