package picker

import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import app.callback.ActivityResultHandler
import cropfragment.FragmentCropLauncher

/** Picks an image for a fragment; ActivityResultHandler's fragment case crops it for the fragment. */
class FragmentImagePicker(fragment: androidx.fragment.app.Fragment, @JvmField val handler: FragmentCropLauncher) {
    /** Where a camera capture would be written; null when the image comes from the gallery. */
    @JvmField
    var captureUri: Uri? = null

    /**
     * Registered at construction, so the picker must be created before the fragment starts.
     */
    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The handler gets this picker, to reach captureUri and the crop launcher.
        ActivityResultHandler(this, -1).onResult(it)
    }

    /**
     * This gallery request never sets captureUri.
     */
    fun pick() = launcher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
}
