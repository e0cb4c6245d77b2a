/*
 * Closes the progress dialog and shows the upload-success text in a snackbar on the activity's
 * upload view. SaveWorkToFirestore runs it once the work record is saved.
 */
package app.export

import android.app.ProgressDialog
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.export.ExportActivity
import com.google.android.material.snackbar.Snackbar

internal class UploadSuccessHandler(private val progDialog: ProgressDialog, private val activity: ExportActivity) : (Void?) -> Unit {
   override operator fun invoke(void: Void?) {
      progDialog.dismiss()
      val b = activity.uploadView

      // A duration of 0 is Snackbar's long length.
      Snackbar.make(b, b.resources.getText(R.string.upload_success), 0).show()
   }
}
