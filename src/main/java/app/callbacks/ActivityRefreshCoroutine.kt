package app.callbacks

import com.dradenex.coloring.crossstitch.KnittingActivity

suspend fun refreshActivity(activity: KnittingActivity) {
    // Always reloads with the same fixed flags.
    activity.reloadState(false, true)
}
