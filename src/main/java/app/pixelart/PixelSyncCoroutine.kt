/*
 * Saves the pixels and colour indexes through the view model; null pixel arrays throw.
 */
package app.pixelart

import com.dradenex.coloring.crossstitch.ui.view.KnittingView

suspend fun KnittingView.PixelSync() {
    viewModel.saveWork(editPixels!!, errorPixels!!, protectColorIdxs, paintingColorIdxs)
}
