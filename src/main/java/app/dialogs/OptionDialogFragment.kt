package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.dispatch.DispatchLambda
import com.dradenex.coloring.crossstitch.R
import com.google.android.material.card.MaterialCardView

/**
 * A dialog offering one premium option as a checkable card. Until the card is checked or the work
 * is finished, players who are not VIP see a hint, and while the option is locked also a progress
 * indicator; DispatchLambda 21 sets both whenever the card toggles.
 */
class OptionDialogFragment(@JvmField var isFinished: Boolean = false) : DialogFragment() {
    /** The dialog's views. */
    class Views(root: View) {
        val optionCard: MaterialCardView = root.findViewById(R.id.option_card)
        val hintText: View = root.findViewById(R.id.hint_text)
        val progressIndicator: View = root.findViewById(R.id.progress_indicator)
    }

    var binding: Views? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A null parent is used because the AlertDialog, not a container, hosts this view.
        val root = layoutInflater.inflate(R.layout.option_dialog, null, false)
        val views = Views(root)
        binding = views
        val update = DispatchLambda(this, 21)
        views.optionCard.setOnClickListener {
            // Toggle first, so the update receives the new checked state.
            views.optionCard.toggle()
            update(views.optionCard.isChecked)
        }
        // Run once unchecked so the hint and indicator are set before the first tap.
        update(false)
        return AlertDialog.Builder(requireContext()).setView(root).create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views; onCreateDialog sets binding again on the next creation.
        binding = null
    }
}
