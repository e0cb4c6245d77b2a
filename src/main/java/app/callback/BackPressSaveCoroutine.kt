/*
 * Saves the drawing view's state, queues a ViewRunnable with code 25 on that view, then runs
 * FinishActivityLambda for the editor on the main dispatcher, in that order.
 */
package app.callback

import com.dradenex.coloring.editor.ColoringActivity
import g.ViewRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun backPressSaveCoroutine(editorActivity: ColoringActivity) {

    editorActivity.drawingView.saveState(true, false)

    editorActivity.drawingView.queueEvent(ViewRunnable(editorActivity.drawingView, 25))

    withContext(Dispatchers.Main) {
        FinishActivityLambda(editorActivity, null).invoke(this, null)
    }
}
