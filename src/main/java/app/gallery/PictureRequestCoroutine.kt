/*
 * Saves one picture through the view model's repository using saveWithTimestamp; run must be
 * called from a coroutine.
 */
package app.gallery

import com.dradenex.coloring.crossstitch.ui.gallery.UserPicturesViewModel
import app.items.GalleryItem

class PictureRequestCoroutine(
    private val viewModel: UserPicturesViewModel,
    private val picture: GalleryItem
) {
    suspend fun run() {
        viewModel.repository.saveWithTimestamp(picture)
    }
}
