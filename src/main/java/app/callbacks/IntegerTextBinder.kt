/*
 * Formats an Int through CountFormatter into the text view, and does nothing if there is no view.
 * A null or non-Int value makes the cast throw.
 */
package app.callbacks

import android.widget.TextView
import app.format.NumberFormatter as CountFormatter

class IntegerTextBinder(
    private val view: TextView?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (view != null) {
            view.text = CountFormatter.format(value as Int)
        }
    }
}
