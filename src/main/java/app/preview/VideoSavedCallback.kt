package app.preview

import android.app.ProgressDialog
import androidx.lifecycle.lifecycleScope
import app.share.PreviewShareLauncher
import app.share.ProgressUpdater
import com.dradenex.coloring.crossstitch.activity.PreviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * The recorder's progress (0 to 1) shown in the preview's progress dialog; at 1 the dialog closes
 * and the finished video opens on the video share screen. Kind 5 is the only one the app builds.
 */
class VideoSavedCallback(
    private val kind: Int,
    private val activity: PreviewActivity,
    private val dialog: ProgressDialog,
    private val output: File,
) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            if (progress >= 1f) PreviewShareLauncher(dialog, activity, output, null).invokeSuspend(Unit)
            else ProgressUpdater(dialog, progress, null).invokeSuspend(Unit)
        }
    }
}
