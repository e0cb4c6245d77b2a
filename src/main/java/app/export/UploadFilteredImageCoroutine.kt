/*
 * Uploads a work's colours file to Firebase Storage, waits for the upload to finish, then passes
 * the storage path to FilterActivity.uploadAndPublish and gives the result to a main-thread
 * coroutine. A missing file ends the run early through FilterNotFoundCoroutine. Any other
 * exception from the upload or the publish step leads to FilterDialogCoroutine.
 */
package app.export

import app.callbacks.SuccessListenerWrapper
import app.export.ExportProgressListener as ProgressListenerWrapper
import templates.FilePaths
import com.dradenex.coloring.export.FilterActivity
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

internal class UploadFilteredImageCoroutine(private val activity: FilterActivity, private val user: FirebaseUser) {
   suspend fun run() {
      try {
         // The drawing name picks the folder and the work id the file, so drawing cat and work 12
         // read worksDir/cat/12.colors.
         val id = activity.workId
         val name = activity.drawingName
         System.currentTimeMillis()
         // The object path is unique per user and work, so uploading the same work again replaces
         // the earlier object.
         val storageRef = FirebaseStorage.getInstance().getReference().child("colors/" + user.getUid() + "/" + activity.workId + ".zip")

         val stream: FileInputStream
         try {
            // The colours file is the work's colour map, which the gallery's editor downloads and
            // reads back; if it is missing, the error is reported on the main thread.
            stream = FileInputStream(File(FilePaths.worksDir + "/" + name, id + ".colors"))
         } catch (e: FileNotFoundException) {
            withContext(Dispatchers.Main) { FilterNotFoundCoroutine(activity, null).invoke(this, null) }
            // Returns at once, so no upload starts without a source stream.
            return
         }
         val uploadTask = storageRef.putStream(stream)
         // this upload fills the first half of the progress dialog
         uploadTask.addOnProgressListener(ProgressListenerWrapper(3, FilterUploadProgressHalf(activity)))
         uploadTask.addOnSuccessListener(SuccessListenerWrapper(8, EmptyUploadListener))
         // await suspends until the upload task completes and rethrows any failure into the outer
         // catch, so publishing never follows a failed upload.
         uploadTask.await()
         val uploadSuccess = FilterActivity.uploadAndPublish(activity, storageRef.path)
         withContext(Dispatchers.Main) { FilterUploadResultCoroutine(uploadSuccess, activity, null).invoke(this, null) }
      } catch (e: Exception) {
         withContext(Dispatchers.Main) { FilterDialogCoroutine(activity, null).invoke(this, null) }
      }
   }
}
