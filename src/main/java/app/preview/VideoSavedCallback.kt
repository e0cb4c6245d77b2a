package app.preview

import android.app.ProgressDialog
import android.content.Intent
import com.dradenex.coloring.crossstitch.activity.PreviewActivity
import com.dradenex.coloring.crossstitch.activity.ShareVideoActivity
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
        activity.runOnUiThread {
            dialog.progress = (progress * 100).toInt()
            if (progress >= 1f) {
                dialog.dismiss()
                activity.startActivity(
                    Intent(activity, ShareVideoActivity::class.java)
                        .putExtra("wid", activity.workId)
                        .putExtra("videoPath", "file://" + output.path)
                )
            }
        }
    }
}
