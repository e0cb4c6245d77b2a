package app.export

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.export.FilterActivity

/**
 * The filter screen's export choices: save to the gallery, turn into a cross-stitch, and publish
 * (not offered for a remix of a community work).
 */
class ExportDialogFragment() : DialogFragment() {
    // Kept in the arguments, so a fragment recreated after a rotation or a restore still knows it.
    constructor(remix: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("remix", remix) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity() as FilterActivity
        val remix = requireArguments().getBoolean("remix")
        val labels = listOf(R.string.save, R.string.cross_stitch_it, R.string.publish)
            .take(if (remix) 2 else 3).map { getString(it) }.toTypedArray()
        return AlertDialog.Builder(activity).setItems(labels) { _, which ->
            when (which) {
                0 -> activity.saveToGallery()
                1 -> activity.convertToCrossStitch()
                else -> activity.publishWork()
            }
        }.create()
    }
}
