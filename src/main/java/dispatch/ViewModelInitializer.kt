package dispatch

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.dradenex.coloring.editor.ColoringViewModel

/** Finds the editor's view model for a palette view (kind 22) from the activity the view lives in. */
class ViewModelInitializer(private val view: View, private val kind: Int) : () -> ColoringViewModel {
    override fun invoke(): ColoringViewModel {
        var context: Context = view.context
        // Unwraps context wrappers down to the activity; with no FragmentActivity underneath, the
        // cast throws.
        while (context !is FragmentActivity) context = (context as ContextWrapper).baseContext
        // Activity scope: all views of one activity share this view model.
        return ViewModelProvider(context)[ColoringViewModel::class.java]
    }
}
