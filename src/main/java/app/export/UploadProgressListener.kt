/*
 * Shows a storage upload's progress on the dialog's lower half, so 50% transferred appears as 25
 * and a finished upload as 50.
 */
package app.export

import android.app.ProgressDialog
import com.google.firebase.storage.UploadTask.TaskSnapshot

internal class UploadProgressListener(private val progDialog: ProgressDialog) : (TaskSnapshot) -> Unit {
   override operator fun invoke(taskSnapshot: TaskSnapshot) {
      val progress = (100 * taskSnapshot.bytesTransferred / taskSnapshot.totalByteCount).toInt() / 2
      progDialog.setProgress(progress)
   }
}
