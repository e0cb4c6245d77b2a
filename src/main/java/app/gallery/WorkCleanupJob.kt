package app.gallery

import app.items.GalleryItem
import com.dradenex.coloring.crossstitch.ui.gallery.UserPicturesViewModel
import java.io.File

suspend fun UserPicturesViewModel.cleanupWork(uip: GalleryItem) {
    // wid!! throws if a matching work has no id, and that happens before the gallery record is
    // deleted.
    knittingRepository.findByPicPath(uip.path)?.let { works ->
        knittingRepository.deleteWork(works.wid!!)
    }

    repository.database.deleteRecord(uip.id)
    val file = File(uip.path)
    // The file is deleted here, right after its record.
    file.delete()
}
