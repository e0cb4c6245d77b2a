/*
 * Loads the knitting screen's picture. It applies three stored effect settings on the main thread,
 * looks up the saved work by id or picture path, and decodes the bitmap from Firebase Storage, app
 * assets or a file path. With no work it shows the level chooser; with one it restores the work's
 * state and saves it. Any exception is logged and routed to the load-failure coroutine, which
 * skips the final sound and blue-button refresh from the cross_stitch preferences.
 */
package app.callbacks

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import com.dradenex.coloring.crossstitch.KnittingActivity
import com.facebook.appevents.i_2
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import scopes.ActivityScopes
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun loadWorkPicture(activity: KnittingActivity, resultRef: Ref.ObjectRef<*>) {
    try {
        val showCorner = i_2.c(activity, "fill_effect", false)
        val sound = i_2.c(activity, "sound_effect", true)
        val blueBtn = i_2.c(activity, "hide_blue_btn", false)
        withContext(Dispatchers.Main) { ApplySettingsCoroutine(activity, showCorner, sound, blueBtn, null).invoke(this, null) }

        val viewModel = activity.viewModel
        val workId = viewModel.workId
        // pendingLoad forces a start with no work, and a null or -1 workId falls back to lookup by
        // picture path; a null workPath throws here and takes the failure path.
        val work = if (viewModel.pendingLoad) null
        else if (workId != null && workId != -1) viewModel.repository.dao.findWork(viewModel.workId!!)
        else viewModel.repository.findByPicPath(viewModel.workPath!!)

        val picPath = viewModel.workPath!!
        Log.d("Knitting", "picPath===========$picPath")

        val bitmap = when {
            picPath.startsWith("gs://", true) -> {
                val path = work?.firebaseSrcPath() ?: picPath.substring(5)
                val storageRef = Firebase.storage.reference.child(path)
                val file = File(activity.cacheDir, "${ActivityScopes.sanitize(path)}.jpg")
                val task = storageRef.getFile(file).await()
                Log.d("Knitting", "FileDownloadTask===============${task.bytesTransferred}==${task.totalByteCount}")
                // Points workPath at the downloaded cache copy.
                viewModel.workPath = "file://" + file.absolutePath
                BitmapFactory.decodeFile(file.absolutePath)
            }
            picPath.startsWith("file:///android_asset/", true) -> {
                val assetPath = picPath.substring(22)
                BitmapFactory.decodeStream(activity.assets.open(assetPath))
            }
            picPath.startsWith("file://", true) -> BitmapFactory.decodeFile(picPath.substring(7))
            picPath.startsWith("file:", true) -> BitmapFactory.decodeFile(picPath.substring(5))
            else -> BitmapFactory.decodeFile(picPath)
        }

        // A null decode becomes an exception so the failure path runs.
        bitmap ?: throw Exception("Load image fail!")

        // A finished work opens read-only, and its painting count is not posted.
        viewModel.isPaused = work != null && work.finished
        activity.binding.knittingView.readonly = viewModel.isPaused

        val boardsRef = Ref.ObjectRef<BooleanArray?>()
        boardsRef.element = work?.booleanArrayData

        val blocksRef = Ref.ObjectRef<ByteArray?>()
        blocksRef.element = work?.byteArrayErrorData

        if (work != null) {
            viewModel.workId = work.wid!!
            viewModel.startTimestamp = work.createTime
            viewModel.collectCards = work.collectCards
            if (!viewModel.isPaused) viewModel.paintingCountLive.postValue(work.paintings)
            viewModel.initLuckyPoints = work.initLuckyPoints
            viewModel.drawLuckyPoints = work.drawLuckyPoints
            viewModel.colorIndex = work.pattern
            viewModel.difficulty = work.autoPan
            // Replaces any queued message 1 with a single fresh one.
            activity.handler.removeMessages(1)
            activity.handler.sendEmptyMessage(1)
        }

        // With no saved work, the level chooser gets a null board and block state.
        if (work == null) {
            withContext(Dispatchers.Main) {
                ShowGameLevelLambda(resultRef, activity, bitmap, boardsRef, blocksRef, work).run()
            }
        } else {
            val w = work.width
            val h = work.height
            val colorCount = work.colorCount
            // Palette size: the smallest of 32, 64 or 128 that holds the colour count
            val algorithm = if (colorCount <= 32) 32 else if (colorCount <= 64) 64 else 128
            activity.saveWork(bitmap, w, h, algorithm, boardsRef.element, blocksRef.element, work)
            // The progress dismissal runs only after saveWork returns.
            withContext(Dispatchers.Main) { dismissProgress(resultRef, activity) }
        }
    } catch (e: Exception) {
        Log.e("Knitting", e.message, e)
        withContext(Dispatchers.Main) { LoadImageFailureCoroutine(activity, null).invoke(this, null) }
        return
    }

    val prefs = activity.getSharedPreferences("cross_stitch", Context.MODE_PRIVATE)
    val sound = prefs.getBoolean("sound_effect", true)
    val blueBtn = prefs.getBoolean("hide_blue_btn", false)
    withContext(Dispatchers.Main) { ActivityFlagCoroutine(activity, sound, blueBtn, null).invoke(this, null) }
}
