package picker

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.callback.ActivityResultHandler
import app.listener.ActivityListener

/** Picks an image for an activity; the result goes to ActivityResultHandler's crop case (tag 23). */
class ImagePicker(activity: ComponentActivity, @JvmField val handler: ActivityListener) {
    /** Where a camera capture would be written; null when the image comes from the gallery. */
    @JvmField
    var captureUri: Uri? = null

    /**
     * Registered at construction, so the picker must be created before the activity starts.
     */
    private val launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The handler gets this picker, to reach captureUri and its listener.
        ActivityResultHandler(this, 23).onResult(it)
    }

    /**
     * This gallery request never sets captureUri.
     */
    fun pick() = launcher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
}
