/*
 * The mode t picks the reaction. Mode 0 sets the value as the drawing view's current Int color.
 * Any other mode shows flipper child 1 for a non-null PaletteEntry and child 0 for null.
 */
package app.callback

import app.ui2.PaletteEntry
import com.dradenex.coloring.editor.ColoringActivity

class ViewModelObserver(val t: Int, val editorActivity: ColoringActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (t) {
            0 -> editorActivity.drawingView.setCurrentColor(it as Int)
            else -> {
                if (it as PaletteEntry? != null) {
                    editorActivity.bottomFlipper!!.setDisplayedChild(1)
                } else {
                    editorActivity.bottomFlipper!!.setDisplayedChild(0)
                }
            }
        }
    }
}
