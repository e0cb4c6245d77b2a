package app.callbacks

import android.widget.TextView
import app.format.CountFormatter

class IntegerTextBinder(
    private val view: TextView?,
    private val kind: Int
) : (Int?) -> Unit {
    override fun invoke(value: Int?) {
        if (view != null) {
            // A null value throws here once a view is present; with no view the value is never
            // read.
            view.text = CountFormatter.format(value!!)
        }
    }
}
