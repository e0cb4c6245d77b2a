package app.share

import android.content.Context
import com.dradenex.coloring.crossstitch.activity.PreviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Brings back the name and avatar last put on a video: into the player, then into the screen's fields. */
class PreviewAvatarLoader(private val activity: PreviewActivity) {
    suspend fun load() {
        val prefs = activity.getSharedPreferences("cross_stitch", Context.MODE_PRIVATE)
        activity.imagePath = prefs.getString("NAME_ON_VIDEO", null)
        activity.outputUri = prefs.getString("AVATAR_ON_VIDEO", null)
        activity.videoPlayer?.userName = activity.imagePath
        activity.outputUri?.let { PreviewAvatarSaver(activity, it, it).save() }
        withContext(Dispatchers.Main) { PreviewLoader2(activity, null).invokeSuspend(Unit) }
    }
}
