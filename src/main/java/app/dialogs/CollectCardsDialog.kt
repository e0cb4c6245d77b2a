/*
 * Shows the card collection dialog. It reads the level sizes and the collectCards value from the
 * KnittingViewModel, derives a reward from how many sizes there are, and lists one CardAdapter2
 * item per size, marked as owned or not. The AlertDialog is held in a Ref.ObjectRef so that
 * CollectCardsShowListener can style the redeem button once the buttons exist. That listener also
 * reads the binding stored here, so the binding must be set before the dialog shows. Tapping
 * redeem hands the reward to DialogClickHandler.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import state.CardDrawables
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.databinding.CollectCardsDialogBinding
import com.dradenex.coloring.crossstitch.ui.game.KnittingViewModel
import app.dispatch.PermissionCallback
import kotlin.jvm.internal.Ref
import util.maskLimit

class CollectCardsDialog : HiltBaseFragment(0) {

    val viewModel: KnittingViewModel by lazy { PermissionCallback(this, 25).invoke() as KnittingViewModel }

    var binding: CollectCardsDialogBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.collect_cards_dialog, null, false)
        val b = CollectCardsDialogBinding.bind(view)
        binding = b

        // The reward follows the count of level sizes: 6 gives 500, 9 gives 800, and any other
        // count, even 0, gives 1000.
        val reward = when (viewModel.getLevelSizes().size) {
            6 -> 500
            9 -> 800
            else -> 1000
        }

        val cardIds = viewModel.getLevelSizes()
        val ref = Ref.ObjectRef<AlertDialog>()

        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(b.root)
        builder.setNegativeButton(R.string.close, null)
        builder.setPositiveButton(R.string.redeem, DialogClickHandler(reward, 0, this))
        val dialog = builder.create()

        ref.element = dialog

        val params = dialog.window!!.attributes
        // Flags value 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND and replaces every other
        // window flag, so the 0.9 dim amount darkens the screen behind the dialog.
        params.flags = 2
        params.dimAmount = 0.9f
        ref.element.window!!.attributes = params

        ref.element.setOnShowListener(CollectCardsShowListener(ref, this, cardIds, reward))

        // The description gets the card count and the reward, for example 6 cards and 500.
        b.description.text = getString(R.string.collect_cards_desc, cardIds.size, reward)

        val adapter = CardAdapter2()
        b.recyclerView.adapter = adapter

        val list = ArrayList<CardItem2>()
        val collected = viewModel.collectCards
        val allCollected = maskLimit(cardIds.size) - 1
        val awarded = maskLimit(cardIds.size + 1) - 1

        Log.d("Knitting", "CollectCardsDialog--------$collected--$allCollected--$awarded--")

        for (i in cardIds.indices) {
            // Nine or fewer sizes take drawables from CardDrawables.SMALL and more take them from
            // FULL, indexed by position, so the chosen array needs at least as many entries as
            // there are sizes.
            val image = if (viewModel.getLevelSizes().size <= 9) {
                CardDrawables.SMALL[i]
            } else {
                CardDrawables.FULL[i]
            }

            // Each card id is a bit flag inside collectCards.
            val isOn = (viewModel.collectCards and cardIds[i]) != 0

            val item = CardItem2()
            item.cardResId = image
            item.own = isOn
            list.add(item)
        }

        adapter.submitList(list)

        return ref.element
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Falls back to adding the fragment with state loss allowed when showing fails.
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            manager.beginTransaction().apply {
                add(0, this@CollectCardsDialog, tag)
                commitAllowingStateLoss()
            }
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
