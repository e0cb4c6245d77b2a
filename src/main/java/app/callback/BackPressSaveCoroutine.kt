package app.callback

import com.dradenex.coloring.editor.ColoringActivity
import g.ViewRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun backPressSaveCoroutine(editorActivity: ColoringActivity) {

    editorActivity.drawingView.saveState(persistToDisk = true, captureImage = false)

    editorActivity.drawingView.queueEvent(ViewRunnable(editorActivity.drawingView, 25))

    // Finishing runs on the main thread, only after the state save above has returned.
    withContext(Dispatchers.Main) {
        finishActivityLambda(editorActivity)
    }
}
