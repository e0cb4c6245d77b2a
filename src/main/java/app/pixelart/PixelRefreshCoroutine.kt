/*
 * Saves the view's edit and error pixels and its colour index sets through the view model; both
 * pixel fields must be non-null.
 */
package app.pixelart

import com.dradenex.coloring.crossstitch.ui.view.KnittingView

suspend fun PixelRefreshCoroutine(knittingView: KnittingView) {
    knittingView.viewModel.saveWork(knittingView.editPixels!!, knittingView.errorPixels!!, knittingView.protectColorIdxs, knittingView.paintingColorIdxs)
}
