/*
 * Observer whose behaviour is set by kind. With kind 0 it receives the work being shared and shows
 * it on the share screen. Any other kind receives a chosen share item and sends the image from a
 * background coroutine.
 */
package app.share

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.model.ShareItem as ShareItemInfo
import coil.load
import com.dradenex.coloring.crossstitch.activity.ShareActivity
import com.dradenex.coloring.crossstitch.model.Work
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareWorkObserver(
    private val activity: ShareActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> { // work
                val work = data as Work?
                if (work == null) {
                    activity.finish()
                    return
                }
                // The Uri must be set before the load below, which reads activity.imageUri.
                activity.imageUri = Uri.fromFile(File(work.knittingPath))
                activity.imageFile = File(work.knittingPath)
                activity.beansAwarded = work.shared

                val imageView = activity.binding.preview
                imageView.load(activity.imageUri)
            }
            else -> { // item
                val item = data as ShareItemInfo
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    ShareImageSender(activity, item, null).invokeSuspend(Unit)
                }
            }
        }

    }
}
