/*
 * Shows a FilterActivity upload on the dialog's upper half with no cap, so 100% gives 100 / 2 + 50
 * = 100. Nothing is shown while the activity has no dialog.
 */
package app.export

import com.dradenex.coloring.export.FilterActivity
import com.google.firebase.storage.UploadTask.TaskSnapshot

internal class FilterUploadProgressAbove50(private val activity: FilterActivity) : (TaskSnapshot) -> Unit {
   override operator fun invoke(taskSnapshot: TaskSnapshot) {
      val progress = (100 * taskSnapshot.bytesTransferred / taskSnapshot.totalByteCount).toInt() / 2
      activity.progressDialog?.setProgress(progress + 50)
   }
}
