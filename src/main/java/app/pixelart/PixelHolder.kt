package app.pixelart

import android.view.View

/** Something that holds a view whose parent redraws on each animation frame. */
interface PixelHolder {
    val view: View
}
