/*
 * Streams the shared cached render to ExportActivity.uploadExportedImage, along with the dialog
 * and the storage path. UploadStartListener launches it on the IO dispatcher.
 */
package app.export

import android.app.ProgressDialog
import com.dradenex.coloring.export.ExportActivity
import com.google.firebase.storage.StorageReference
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ExportToStorageCoroutine(private val baos: ByteArrayInputStream, private val activity: ExportActivity, private val progDialog: ProgressDialog, private val storageRef: StorageReference) {
   suspend fun run() {
      baos.close()
      // The work id in the name keeps one copy per work, and the copy below overwrites, so
      // exporting the same work again replaces its earlier copy.
      val f1 = File(activity.cacheDir, activity.workId + "_coloring2crossstitch.png")
      // the cached render is copied to a per-work file before it is uploaded
      File(activity.cacheDir, "coloring2crossstitch.png").copyTo(f1, true)
      try {
         val `is` = FileInputStream(f1)
         ExportActivity.uploadExportedImage(activity, progDialog, storageRef.path, `is`)
      } catch (e: FileNotFoundException) {
         // Only a failure to open the copy is caught here, and it is reported on the main thread.
         withContext(Dispatchers.Main) { ExportFileNotFoundToast(activity, null).invoke(this, null) }
      }
   }
}
