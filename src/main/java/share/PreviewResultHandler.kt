/*
 * Receives the picker's uri and hands it to UCropActivity. The crop output is named avatar_ plus
 * the current milliseconds, as a jpg in filesDir, so each pick writes a fresh file.
 */
package share

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.dradenex.coloring.crossstitch.activity.PreviewActivity
import com.yalantis.ucrop.UCropActivity
import java.io.File

/** A picked avatar picture goes to the cropper (120×120); its result comes back as request 69. */
class PreviewResultHandler(private val activity: PreviewActivity, private val kind: Int) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        // GetContent delivers null when the pick is cancelled, and then no crop starts.
        result ?: return
        val output = Uri.fromFile(File(activity.filesDir, "avatar_${System.currentTimeMillis()}.jpg"))
        val intent = Intent(activity, UCropActivity::class.java)
            .putExtra("Cross_Stitch.InputUri", result)
            .putExtra("Cross_Stitch.OutputUri", output)
            .putExtra("Cross_Stitch.MaxSizeX", 120)
            .putExtra("Cross_Stitch.MaxSizeY", 120)
        // The cropper's result returns through the activity's onActivityResult, not through this
        // callback.
        @Suppress("DEPRECATION")
        activity.startActivityForResult(intent, 69)
    }
}
