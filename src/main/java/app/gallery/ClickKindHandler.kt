/*
 * Three click actions, one per item kind, each a function of view, item and position that only
 * casts the item to its expected type.
 */
package app.gallery

import android.view.View
import app.items.GalleryItem
import com.dradenex.coloring.crossstitch.model.Picture

enum class ClickKindHandler : (View, Any, Int) -> Unit {
    PICTURE_CLICK {
        override fun invoke(view: View, item: Any, position: Int) {
            // A wrong item type throws ClassCastException.
            item as Picture
        }
    },
    WORK_CLICK {
        override fun invoke(view: View, item: Any, position: Int) {
            item as GalleryItem
        }
    },
    GROUP_CLICK {
        override fun invoke(view: View, item: Any, position: Int) {
            item as GalleryItem
        }
    }

}
