/*
 * Maps a storage upload's progress onto the dialog's upper half and caps it at 99, so 60%
 * transferred shows 60 / 2 + 50 = 80 and a finished upload shows 99.
 */
package app.export

import android.app.ProgressDialog
import com.google.firebase.storage.UploadTask.TaskSnapshot
import kotlin.math.min

internal class CappedUploadProgressListener(private val progDialog: ProgressDialog) : (TaskSnapshot) -> Unit {
   override operator fun invoke(taskSnapshot: TaskSnapshot) {
      val progress = (100 * taskSnapshot.bytesTransferred / taskSnapshot.totalByteCount).toInt() / 2 + 50
      progDialog.setProgress(min(progress, 99))
   }
}
