/*
 * When an upload completes, records the work in the Firestore works collection. The record holds
 * the first filter's title as the effect, the user's id, name and photo, the colours storage path
 * and the given preview URL. On success UploadSuccessHandler closes the dialog, and on failure
 * ExportFailureListener reports the error.
 */
package app.export

import android.app.ProgressDialog
import app.callbacks.SuccessListenerWrapper
import com.dradenex.coloring.export.ExportActivity
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask.TaskSnapshot

internal class SaveWorkToFirestore(private val progDialog: ProgressDialog, private val activity: ExportActivity, private val user: FirebaseUser, private val storageRef: StorageReference, private val previewUrl: String?) : (TaskSnapshot) -> Unit {
   override operator fun invoke(taskSnapshot: TaskSnapshot) {
      // Progress is held at 99 while the record is written, because only the success handler
      // closes the dialog.
      progDialog.setProgress(99)
      // Only the first filter is read: filters must be non-null and non-empty, and that entry must
      // hold a title string, or this throws.
      val s = activity.filters!!.get(0).asJsonObject.get("title").asString
      val db = FirebaseFirestore.getInstance().collection("works")
      val task = HashMap<String, Any?>()
      task["wid"] = activity.workId
      task["tplName"] = activity.drawingPath
      task["uid"] = user.uid
      task["effect"] = s
      task["author"] = user.displayName
      task["avatar"] = user.photoUrl.toString()
      task["colorsUrl"] = storageRef.path
      task["previewUrl"] = previewUrl
      task["updateTime"] = System.currentTimeMillis()
      // The key joins user id and work id, so user abc and work 7 give document abc_7. Because set
      // replaces the document, re-exporting a work overwrites its record rather than adding a new
      // one.
      db.document(user.uid + "_" + activity.workId).set(task)
         .addOnSuccessListener(SuccessListenerWrapper(6, UploadSuccessHandler(progDialog, activity)))
         .addOnFailureListener(ExportFailureListener(progDialog, activity, 1))
   }
}
