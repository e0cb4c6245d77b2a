/*
 * Turns one of two actions on a KnittingView into a no-argument function, chosen by the kind fixed
 * at construction: redrawing the view, or fetching its KnittingViewModel.
 */
package app.pixelart

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.dradenex.coloring.crossstitch.ui.game.KnittingViewModel
import com.dradenex.coloring.crossstitch.ui.view.KnittingView

class ViewModelLookup : Function0<Any?> {

    private val kind: Int
    private val view: KnittingView

    constructor(view: KnittingView, kind: Int) : super() {
        this.kind = kind
        this.view = view
    }

    // Kinds 0 and 1 redraw the view; any other kind looks up the view model
    override fun invoke(): Any {
        return when (kind) {
            0, 1 -> {
                view.invalidate()
                Unit
            }
            else -> ViewModelProvider(view.findViewTreeViewModelStoreOwner()!!).get(KnittingViewModel::class.java)
        }
    }
}
