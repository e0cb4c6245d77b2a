/*
 * Persists edit pixels, error pixels and the protected and painting colour indexes via the view
 * model; both pixel fields must be non-null.
 */
package app.pixelart

import com.dradenex.coloring.crossstitch.ui.view.KnittingView

suspend fun PixelSyncCoroutine2(knittingView: KnittingView) {
    knittingView.viewModel.saveWork(knittingView.editPixels!!, knittingView.errorPixels!!, knittingView.protectColorIdxs, knittingView.paintingColorIdxs)
}
