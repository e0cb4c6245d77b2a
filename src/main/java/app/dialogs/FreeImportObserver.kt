/*
 * Feeds observed counts into ImportDialogFragment's views: kind 0 goes to freeImportObserver, and
 * any other kind goes to freeCountObserver, which shows the formatted balance. Both cast the value
 * to Int and throw on null or a missing binding.
 */
package app.dialogs

import android.view.View
import android.widget.TextView
import com.dradenex.coloring.crossstitch.R
import app.dialogs.ImportDialogFragment as PreviewFragment
import app.format.NumberFormatter as CountFormat

/** The import dialog's observers: kind 0 shows the free imports left, kind 1 the bean balance. */
class FreeImportObserver(private val fragment: PreviewFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(count: Any?) =
        if (kind == 0) fragment.freeImportObserver()(count as Int?) else fragment.freeCountObserver()(count as Int?)
}

internal fun PreviewFragment.freeImportObserver(): (Int?) -> Unit = { count ->
    if (count!! > 0) {
        val freeImport = binding!!.currentRef as TextView
        val free = requireContext().getString(R.string.free)
        freeImport.text = "x$count$free"
        freeImport.visibility = View.VISIBLE
        freeImport.setOnClickListener(this)
        (binding!!.recentRef as View).visibility = View.GONE
    } else {
        (binding!!.recentRef as View).setOnClickListener(this)
    }
}

internal fun PreviewFragment.freeCountObserver(): (Int?) -> Unit = {
    (binding!!.progressRef as TextView).text = CountFormat.format(it!!)
}
