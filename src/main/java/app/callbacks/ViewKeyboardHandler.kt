/*
 * A no-op binder that ColorBallAdapter uses as its default itemBinder.
 */
package app.callbacks

import android.view.View

internal object ViewKeyboardHandler : (View, KeyboardItem, Int) -> Unit {
    override fun invoke(view: View, Keyboard: KeyboardItem, pos: Int) {}
}
