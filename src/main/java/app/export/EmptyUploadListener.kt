/*
 * An upload listener that ignores every snapshot it receives.
 */
package app.export

import com.google.firebase.storage.UploadTask.TaskSnapshot

internal object EmptyUploadListener : (TaskSnapshot) -> Unit {
   override operator fun invoke(taskSnapshot: TaskSnapshot) {}
}
