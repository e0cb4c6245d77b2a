/*
 * Suspending wrapper that only calls reloadState(true) on the activity.
 */
package app.callbacks

import com.dradenex.coloring.crossstitch.KnittingActivity

suspend fun KnittingActivity.LoadCoroutine() {
    reloadState(true)
}
