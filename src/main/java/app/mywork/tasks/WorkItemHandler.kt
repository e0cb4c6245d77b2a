/*
 * Defines click actions for a work list item; each constant is itself the function, called with
 * the clicked view, the item's paths and its position.
 */
package app.mywork.tasks

import android.content.Intent
import android.view.View
import templates.FilePaths
import com.dradenex.coloring.editor.ColoringActivity

enum class WorkItemHandler : (View, FilePaths, Int) -> Unit {

    OPEN_WORK,
    SELECT_WORK,

    // edit
    EDIT_WORK,
    SHARE_WORK;

    /**
     * OPEN_WORK starts ColoringActivity from the view's context, passing the item's name and
     * workId under the keys name and wid.
     */
    override operator fun invoke(view: View, item: FilePaths, position: Int) {
        when (this) {
            OPEN_WORK -> {
                val starter = Intent(view.context, ColoringActivity::class.java)
                starter.putExtra("name", item.name)
                starter.putExtra("wid", item.workId)
                view.context.startActivity(starter)
            }
            SELECT_WORK -> {}
            EDIT_WORK -> {}
            SHARE_WORK -> {}
        }
    }
}
