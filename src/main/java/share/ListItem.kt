/*
 * Handles two preview-screen buttons by kind. Kind 0 opens the picker for any image type. Any
 * other kind needs a video player; with one, it shows a non-cancellable horizontal progress dialog
 * and runs SaveVideoWithNameTask in the activity's lifecycle scope, writing to a millisecond-named
 * mp4 in filesDir.
 */
package share

import android.app.ProgressDialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.share.SaveVideoWithNameTask
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.activity.PreviewActivity
import kotlinx.coroutines.launch
import java.io.File
import kotlin.jvm.internal.Ref

/** The preview screen's buttons: kind 0 picks an avatar picture, kind 1 records the video and shares it. */
class ListItem(private val activity: PreviewActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) {
            activity.bgmLauncher.launch("image/*")
            return
        }
        val player = activity.videoPlayer ?: return
        val dialog = ProgressDialog(activity)
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        dialog.setMessage(activity.getString(R.string.preview))
        dialog.setCancelable(false)
        dialog.show()
        // The player's view size, the name text and the switch state are read here, before the
        // coroutine starts. Width and height are passed as mutable IntRef holders.
        val width = Ref.IntRef().also { it.element = player.viewWidth }
        val height = Ref.IntRef().also { it.element = player.viewHeight }
        val output = File(activity.filesDir, "${System.currentTimeMillis()}.mp4")
        val name = activity.binding.nameText.text?.toString()
        val withMusic = activity.binding.fullScreen.isChecked
        activity.lifecycleScope.launch {
            SaveVideoWithNameTask(name, activity, width, height, withMusic, output, dialog).execute()
        }
    }
}
