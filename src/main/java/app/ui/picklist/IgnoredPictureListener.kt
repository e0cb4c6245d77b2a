/*
 * Click handler for picture views that does nothing; the shared NO_OP instance serves wherever a
 * listener is required.
 */
package app.ui.picklist

import android.view.View
import com.dradenex.coloring.crossstitch.model.Picture

class IgnoredPictureListener : Function2<View, Picture, Unit> {
    override fun invoke(view: View, picture: Picture) {
        // Clicks are ignored
    }

    companion object {
        @JvmField
        val NO_OP = app.ui.picklist.IgnoredPictureListener()
    }
}
