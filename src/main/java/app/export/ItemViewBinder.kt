/*
 * A row binder that leaves every view, item and position unchanged.
 */
package app.export

import android.view.View

internal object ItemViewBinder : (View, FilterItem, Int) -> Unit {
   override operator fun invoke(itemView: View, filterItem: FilterItem, position: Int) {}
}
