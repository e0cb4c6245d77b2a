package com.dradenex.coloring.export

import android.app.ProgressDialog
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Bitmap
import app.callbacks.SuccessListenerWrapper
import app.export.AuthFailureHandler
import app.export.ExportColoringCoroutine
import app.export.ExportProgressListener
import app.export.UploadProgressListener
import app.export.UploadStartListener
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.storage.FirebaseStorage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import templates.FilePaths

/** Converts dp to pixels for the export screen's slide-in offsets. */
fun dpToPx(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density

/** Saves the work's picture to the shared pictures (ExportActivity's save). */
suspend fun exportArtwork(activity: ExportActivity, paths: FilePaths) = ExportColoringCoroutine(activity, paths).run()

/**
 * First half of ExportActivity's publish: the work's picture as a JPEG preview to
 * previews/<uid>/<wid>.jpg; once stored, the cross-stitch picture follows (UploadStartListener).
 */
fun uploadToServer(activity: ExportActivity, user: FirebaseUser, dialog: ProgressDialog) {
    val bytes = ByteArrayOutputStream()
    // If the picture is missing or can't be decoded, decodeFile gives null, nothing is compressed,
    // and an empty stream is uploaded. JPEG quality is 90 of 100.
    BitmapFactory.decodeFile(FilePaths(activity.workId, activity.drawingPath).imagePath())?.compress(Bitmap.CompressFormat.JPEG, 90, bytes)
    // A second stream over the same bytes is handed to the follow-up listeners. The upload reads
    // its own copy, so each stream starts at byte 0.
    val stream = ByteArrayInputStream(bytes.toByteArray())
    // The path depends only on the user and the work, so publishing the same work again replaces
    // its earlier preview.
    val ref = FirebaseStorage.getInstance().reference.child("previews/" + user.uid + "/" + activity.workId + ".jpg")
    ref.putStream(ByteArrayInputStream(bytes.toByteArray()))
        .addOnProgressListener(ExportProgressListener(1, UploadProgressListener(dialog)))
        .addOnSuccessListener(SuccessListenerWrapper(5, UploadStartListener(activity, stream, dialog, ref)))
        .addOnFailureListener(AuthFailureHandler(0, dialog, activity, stream))
}
