/*
 * Saves the drawing state, then picks what to run on the main dispatcher by whether the template's
 * result file exists.
 */
package app.callback

import com.dradenex.coloring.editor.ColoringActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun doneSaveCoroutine(editorActivity: ColoringActivity) {

    val drawingState = editorActivity.drawingView.saveState(false, true)

    // The !! throws if the activity has no template at this point.
    val isReady = editorActivity.template!!.getResultFile().exists()

    // Only the export path receives the saved state; the toast path ignores it.
    if (!isReady) {
        withContext(Dispatchers.Main) {
            DoNothingToastLambda(editorActivity, null).invoke(this, null)
        }

    } else {

        withContext(Dispatchers.Main) {
            SaveAndExportLambda(drawingState, editorActivity, null).invoke(this, null)
        }
    }
}
