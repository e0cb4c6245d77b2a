/*
 * Popup content callback that takes a Composer and a changed-flags number, and renders the wrapped
 * view as a PopupLayout.
 */
package app.session

import androidx.compose.ui.platform.AbstractComposeView
import runtime.PopupLayout
import kotlin.jvm.internal.Lambda
import runtime.RecomposeHelper
import ui.handlers.Composer

class PopupContentAction(
    private val view: AbstractComposeView,
    private val flags: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        // The view must be a PopupLayout; the stored flags get their lowest bit set and pass
        // through RecomposeHelper.updateChangedFlags.
        val composer = p1 as Composer
        (p2 as Number).toInt()
        (view as PopupLayout).Content(composer, RecomposeHelper.updateChangedFlags(flags or 1))
    }
}
