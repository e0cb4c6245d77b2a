package watchers

import android.text.Editable
import android.text.TextWatcher
import com.dradenex.coloring.crossstitch.activity.PreviewActivity

/** Keeps the name typed on the preview screen as the name the video shows. */
class NameTextWatcher(private val activity: PreviewActivity, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Every edit copies the whole text into imagePath, then passes that same value to the player.
     * With no video player set, only imagePath changes.
     */
    override fun afterTextChanged(s: Editable?) {
        activity.imagePath = s?.toString()
        activity.videoPlayer?.userName = activity.imagePath
    }
}
