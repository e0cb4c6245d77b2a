/*
 * Suspending save: with no image file it returns at once. Otherwise it writes the file through
 * BindingAdapters.saveVideo as a millisecond-named png under Pictures in the external images
 * collection, then shows the saved toast on the main dispatcher.
 */
package share

import android.os.Environment
import android.provider.MediaStore
import app.share.ShowSaveToastCoroutine
import binding.BindingAdapters
import com.dradenex.coloring.crossstitch.activity.ShareActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves the share screen's finished image into the album, then says so. */
class ShareImageTask(private val activity: ShareActivity) {
    suspend fun execute() {
        val file = activity.imageFile ?: return
        BindingAdapters.saveVideo(
            activity, file, "${System.currentTimeMillis()}.png", "image/png",
            Environment.DIRECTORY_PICTURES, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        withContext(Dispatchers.Main) { ShowSaveToastCoroutine(activity, null).invokeSuspend(Unit) }
    }
}
