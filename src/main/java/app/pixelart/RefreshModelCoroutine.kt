package app.pixelart

import com.dradenex.coloring.crossstitch.ui.view.KnittingView

suspend fun RefreshModelCoroutine(knittingView: KnittingView) {
    // Only updates work times; no pixel data is saved here.
    knittingView.viewModel.updateWorkTimes()
}
