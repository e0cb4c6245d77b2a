/*
 * Runs when the card dialog appears, because only then does the AlertDialog have its buttons. It
 * bolds the redeem button and enables it once collectCards reaches maskLimit(card count) minus 1.
 * When collectCards equals maskLimit(card count + 1) minus 1, it hides the button and swaps in the
 * awarded text.
 */
package app.dialogs

import android.content.DialogInterface
import android.graphics.Typeface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dradenex.coloring.crossstitch.R
import kotlin.jvm.internal.Ref
import util.maskLimit

class CollectCardsShowListener(
    private val dialog: Ref.ObjectRef<AlertDialog>,
    private val owner: CollectCardsDialog,
    private val cardIds: IntArray,
    private val reward: Int
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        // -1 is DialogInterface.BUTTON_POSITIVE, the redeem button.
        val okButton = dialog.element.getButton(-1)
        okButton.typeface = Typeface.DEFAULT_BOLD
        val progress = owner.viewModel.collectCards
        val total = maskLimit(cardIds.size)
        okButton.isEnabled = progress >= total - 1
        if (owner.viewModel.collectCards == maskLimit(cardIds.size + 1) - 1) {
            okButton.visibility = View.GONE
            owner.binding!!.description.text = owner.getString(R.string.collect_cards_awarded, reward)
        }
        // The colour is picked after the checks above so it matches the final enabled state.
        if (okButton.isEnabled) {
            okButton.setTextColor(owner.resources.getColor(R.color.color_FFC800))
        } else {
            okButton.setTextColor(owner.resources.getColor(R.color.dsb_disabled_color))
        }
    }
}
