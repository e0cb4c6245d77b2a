package app.ui.picklist

import android.view.View
import com.dradenex.coloring.crossstitch.model.Group

/** The callbacks a list holds until its owner sets its own: taps are ignored. */
object NoOpPictureHandler {
    @JvmField
    val groupNoOp: (View, Int, Group) -> Unit = { _, _, _ -> }
}
