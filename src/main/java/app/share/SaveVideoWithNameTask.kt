/*
 * Saves a preview animation as a video. It optionally stores the name shown on the video, then
 * builds an AnimationRecorder from the activity's player, the size held in the two refs and the
 * output file. Finally it finishes recording on the IO dispatcher, with VideoSavedCallback holding
 * the progress dialog and file.
 */
package app.share

import android.app.ProgressDialog
import android.content.Context
import app.preview.VideoSavedCallback
import app.recorder.AnimationRecorder
import app.recorder.stopRecording
import com.dradenex.coloring.crossstitch.activity.PreviewActivity
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveVideoWithNameTask(
    private val name: String?,
    private val activity: PreviewActivity,
    private val widthRef: Ref.IntRef,
    private val heightRef: Ref.IntRef,
    private val fullScreen: Boolean,
    private val outputFile: File,
    private val progressDialog: ProgressDialog,
) {
    suspend fun execute() {
        if (name != null) {
            val pref = activity.getSharedPreferences("cross_stitch", Context.MODE_PRIVATE)
            // commit writes synchronously, so the name is stored before the recorder is built; a
            // null name leaves any earlier value in place.
            pref.edit().putString("NAME_ON_VIDEO", name).commit()
        }
        val resources = activity.resources

        val recorder = AnimationRecorder(
            resources,
            activity.videoPlayer!!,
            widthRef.element,
            heightRef.element,
            fullScreen,
            outputFile,
            VideoSavedCallback(5, activity, progressDialog, outputFile)
        )
        withContext(Dispatchers.IO) {
            stopRecording(recorder)
        }
    }
}
