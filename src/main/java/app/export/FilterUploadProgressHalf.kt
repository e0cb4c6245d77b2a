/*
 * Shows a FilterActivity upload on the dialog's lower half, so 70% transferred gives 35. Nothing
 * is shown while the activity has no dialog.
 */
package app.export

import com.dradenex.coloring.export.FilterActivity
import com.google.firebase.storage.UploadTask.TaskSnapshot

internal class FilterUploadProgressHalf(private val activity: FilterActivity) : (TaskSnapshot) -> Unit {
   override operator fun invoke(taskSnapshot: TaskSnapshot) {
      val progress = (100 * taskSnapshot.bytesTransferred / taskSnapshot.totalByteCount).toInt() / 2
      activity.progressDialog?.setProgress(progress)
   }
}
