/*
 * Ignores the snapshot and starts the export upload by launching ExportToStorageCoroutine on the
 * IO dispatcher. It runs in the activity's lifecycle scope, so the work is cancelled if that
 * lifecycle ends.
 */
package app.export

import android.app.ProgressDialog
import androidx.lifecycle.lifecycleScope
import com.dradenex.coloring.export.ExportActivity
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask.TaskSnapshot
import java.io.ByteArrayInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UploadStartListener(private val activity: ExportActivity, private val baos: ByteArrayInputStream, private val progDialog: ProgressDialog, private val storageRef: StorageReference) : (TaskSnapshot) -> Unit {
   override operator fun invoke(taskSnapshot: TaskSnapshot) {
      val x = activity.lifecycleScope
      x.launch(Dispatchers.IO) {
         ExportToStorageCoroutine(baos, activity, progDialog, storageRef).run()
      }
   }
}
