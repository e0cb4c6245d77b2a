package app.callbacks

import com.dradenex.coloring.crossstitch.KnittingActivity

suspend fun refreshActivity(activity: KnittingActivity) {
    // Always reloads with the same fixed flags and count.
    activity.reloadState(false, true)
}
