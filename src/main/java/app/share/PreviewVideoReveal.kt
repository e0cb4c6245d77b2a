/*
 * Puts the player drawable into the preview view, enables the title view, waits one second and
 * starts the activity's preview sequence; it touches views, so callers run it on the main thread.
 */
package app.share

import android.widget.TextView
import com.dradenex.coloring.crossstitch.activity.PreviewActivity
import com.dradenex.coloring.crossstitch.ui.view.VideoPreview
import kotlinx.coroutines.delay

class PreviewVideoReveal(private val activity: PreviewActivity) {
    suspend fun reveal() {
        val previewView = activity.binding.secondaryRef as VideoPreview
        previewView.setDrawable(activity.videoPlayer)
        val titleView = activity.binding.titleRef as TextView
        titleView.setEnabled(true)
        delay(1000)
        activity.runPreviewSequence()
    }
}
