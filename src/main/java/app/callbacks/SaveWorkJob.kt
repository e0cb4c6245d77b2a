/*
 * Hands the gallery item to the picture repository's timestamped save.
 */
package app.callbacks

import com.dradenex.coloring.crossstitch.MainViewModel
import app.items.GalleryItem

suspend fun saveWork(viewModel: MainViewModel, request: GalleryItem) {
    viewModel.pictureRepository.saveWithTimestamp(request)
}
