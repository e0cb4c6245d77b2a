/*
 * Suspends while the view's view model runs syncCollectCards.
 */
package app.pixelart

import com.dradenex.coloring.crossstitch.ui.view.KnittingView

suspend fun KnittingView.ModelRefresh() {
    viewModel.syncCollectCards()
}
