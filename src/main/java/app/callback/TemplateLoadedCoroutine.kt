/*
 * Suspend wrapper that calls loadDrawing on the editor activity.
 */
package app.callback

import com.dradenex.coloring.editor.ColoringActivity

suspend fun templateLoadedCoroutine(editorActivity: ColoringActivity) {
        editorActivity.loadDrawing()
}
