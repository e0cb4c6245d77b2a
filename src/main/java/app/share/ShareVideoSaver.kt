/*
 * Saves the activity's video through BindingAdapters.saveVideo to the DCIM video collection under
 * a millisecond-timestamp .mp4 name, then shows the success toast on the main thread.
 */
package app.share

import android.os.Environment
import android.provider.MediaStore
import binding.BindingAdapters
import com.dradenex.coloring.crossstitch.activity.ShareVideoActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareVideoSaver(private val activity: ShareVideoActivity) {
    suspend fun save() {
        // videoPath is force-unwrapped, so it must be set before save runs.
        val videoPath = activity.videoPath!!
        // Drops the leading scheme prefix from the stored path.
        val sourceFile = File(videoPath.substring(7))
        val targetName = "${System.currentTimeMillis()}.mp4"
        BindingAdapters.saveVideo(
            activity, sourceFile, targetName, "video/avc",
            Environment.DIRECTORY_DCIM, MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        )
        withContext(Dispatchers.Main) { SaveSuccessToast(activity, null).invokeSuspend(Unit) }
    }
}
