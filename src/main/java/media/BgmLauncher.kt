package media

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts

/** Picks a picture from the device (registered while the screen is built) and hands its uri on. */
class BgmLauncher(activity: ComponentActivity, callback: ActivityResultCallback<Uri?>) {
    /**
     * Registration must happen before the activity is started, so build this while the screen is
     * created, not in a click.
     */
    private val launcher = activity.registerForActivityResult(ActivityResultContracts.GetContent(), callback)

    fun launch(type: String) = launcher.launch(type)
}
