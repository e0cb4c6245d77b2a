package app.pixelart

import com.dradenex.coloring.crossstitch.ui.view.KnittingView

suspend fun PixelRefreshCoroutine(knittingView: KnittingView) {
    // Performs the same save as PixelSyncCoroutine2.
    knittingView.getModel().saveWork(knittingView.getEditPixels(), knittingView.getErrorPixels(), knittingView.getProtectColorIdxs(), knittingView.getPaintingColorIdxs())
}
