package app.dialogs

import android.view.View
import com.dradenex.coloring.crossstitch.R
import format.CountFormat

internal fun PreviewFragment.freeImportObserver(): (Int?) -> Unit = { count ->
    if (count!! > 0) {
        val freeImport = binding!!.freeImport
        val free = requireContext().getString(R.string.free)
        // Example: count 3 shows "x3" followed by the free string.
        freeImport.text = "x$count$free"
        freeImport.visibility = View.VISIBLE
        freeImport.setOnClickListener(this)
        binding!!.importButton.visibility = View.GONE
    } else {
        // With no free imports, the import button handles the click instead.
        binding!!.importButton.setOnClickListener(this)
    }
}

internal fun PreviewFragment.freeCountObserver(): (Int?) -> Unit = {
    binding!!.freeCountText.text = CountFormat.format(it!!)
}
