package app.share

import com.dradenex.coloring.crossstitch.activity.PreviewActivity
import kotlinx.coroutines.delay

class PreviewDelayReset(private val activity: PreviewActivity) {
    suspend fun reset() {
        delay(500)
        // Clears finished half a second later, and does nothing if no player is set.
        activity.videoPlayer?.finished = false
    }
}
