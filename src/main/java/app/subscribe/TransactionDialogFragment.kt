/*
 * Shows the beans transaction history in a dimmed dialog, and its recharge button opens
 * PurchaseBeansDialogFragment. The list comes from the game-state store's transaction flow, which
 * is turned into LiveData and pushed into a TransactionAdapter. The view model's failure count
 * triggers a toast. Both observers follow the fragment's lifecycle, and the binding is dropped
 * when the view is destroyed.
 */
package app.subscribe

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.databinding.CardBaseBinding
import app.dialogs.HiltBaseFragment
import app.session.LayoutInflaters
import app.ui2.DiffCallback
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.ui.purchase.PurchaseViewModel

class TransactionDialogFragment : HiltBaseFragment(17) {

    private var binding: CardBaseBinding? = null

    private val viewModel: PurchaseViewModel by viewModels()

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.beans_transaction_dialog, null, false)
        binding = CardBaseBinding.bind(view)
        // Recharge opens the purchase dialog on the parent fragment manager with its default flag,
        // so that dialog shows the regular purchase title.
        val builder = AlertDialog.Builder(requireActivity())
            .setView(binding!!.root)
            .setNegativeButton(
                R.string.close,
                null
            )
            .setPositiveButton(R.string.recharge) { _, _ ->
                PurchaseBeansDialogFragment().show(parentFragmentManager, null)
            }

        val dialog = builder.create()
        dialog.window!!.apply {
            // As in the purchase dialog, the window flags are replaced with FLAG_DIM_BEHIND alone
            // at a 0.9 dim.
            val layoutParams = LayoutInflaters.windowAttributes(dialog)
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            layoutParams.dimAmount = 0.9f
            attributes = layoutParams
        }
        dialog.setOnShowListener { }

        // Any positive failure count from the view model shows the buy-fail toast.
        viewModel.observeBeans().observe(this) {
            if (it > 0) {
                Toast.makeText(activity, R.string.buy_fail, Toast.LENGTH_LONG).show()
            }
        }

        // Each list the flow emits replaces the adapter's whole contents for as long as the
        // fragment's lifecycle is active.
        val adapter = TransactionAdapter(DiffCallback(16))
        binding!!.recyclerView.adapter = adapter
        // Latest 200 transactions, newest first
        viewModel
            .gameStateRepository
            .store
            .observeTransactions()
            .asLiveData()
            .observe(this) { adapter.submitList(it as List<*>?) }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
