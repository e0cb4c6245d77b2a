package app.viewutil

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import com.dradenex.coloring.crossstitch.R

class ViewLookup(
    val kind: Int,
) : Function1<View, Any?> {

    // kind 0 looks up the parent view, any other kind the SavedStateRegistryOwner tagged on the view
    override fun invoke(view: View): Any? = when (kind) {
        // The safe cast yields null when the parent is a ViewParent that is not a View, such as at
        // the root.
        0    -> view.parent as? View
        else -> view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
    }

    companion object {
        val PARENT            = ViewLookup(kind = 0)
        val SAVED_STATE_OWNER = ViewLookup(kind = 1)
    }
}
