/*
 * Does the same result handling as the fragment version but is tied to PurchaseActivity. Kind 0
 * shows a buy-fail toast for a positive failure count. Other kinds show a BeansRewardPopup with
 * the price of the first product id, and do nothing when the list is empty or the id has no price.
 */
package app.subscribe

import android.widget.Toast
import app.sync3.ProductPrices
import app.rewards.BeansRewardPopup
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.ui.purchase.PurchaseActivity

class PurchaseResultHandler(
    private val activity: PurchaseActivity,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                if (p1 as Int > 0) {
                    Toast.makeText(activity, R.string.buy_fail, Toast.LENGTH_LONG).show()
                }
            }

            else -> {
                val pair = p1 as List<String>
                if (pair.isNotEmpty()) {
                    ProductPrices.prices[pair[0]]?.let {
                        BeansRewardPopup(activity).apply {
                            amount = it
                        }.showReward()
                    }
                }
            }
        }
    }
}
