/*
 * Retries the same save through saveWork; it throws if editPixels or errorPixels is null.
 */
package app.pixelart

import com.dradenex.coloring.crossstitch.ui.view.KnittingView

suspend fun KnittingView.PixelSyncRetry() {
    viewModel.saveWork(editPixels!!, errorPixels!!, protectColorIdxs, paintingColorIdxs)
}
