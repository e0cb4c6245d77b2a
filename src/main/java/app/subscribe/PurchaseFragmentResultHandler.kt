/*
 * Handles purchase results for PurchaseFragment, and kind picks the branch. Kind 0 reads the value
 * as a failure count and shows a buy-fail toast when it is above zero. Any other kind reads a list
 * of product ids and shows a BeansRewardPopup with the first id's price; an empty list, or an id
 * with no price, shows nothing.
 */
package app.subscribe

import android.widget.Toast
import app.sync3.ProductPrices
import app.rewards.BeansRewardPopup
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.ui.purchase.PurchaseFragment

class PurchaseFragmentResultHandler(
    private val fragment: PurchaseFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                if (p1 as Int > 0) {
                    Toast.makeText(fragment.activity, R.string.buy_fail, Toast.LENGTH_LONG).show()
                }
            }

            else -> {
                val pair = p1 as List<String>
                if (pair.isNotEmpty()) {
                    ProductPrices.prices[pair[0]]?.let {
                        BeansRewardPopup(fragment.activity).apply {
                            amount = it
                        }.showReward()
                    }
                }
            }
        }
    }
}
