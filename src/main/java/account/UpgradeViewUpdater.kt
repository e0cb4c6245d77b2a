package account

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.callbacks.SaveVipStateCoroutine
import app.common.Extensions
import com.dradenex.coloring.crossstitch.HomeActivity
import com.dradenex.coloring.crossstitch.KnittingApp
import com.dradenex.coloring.crossstitch.R
import kotlinx.coroutines.Dispatchers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The drawer header's subscription box (kind 4) following the owned subscription, a pair of plan
 * id and purchase date ((null, null) for none; null while the store has not answered): the plan
 * and its renew date, or the upgrade offer. VIP follows the subscription and is saved.
 */
class UpgradeViewUpdater(
    private val kind: Int,
    private val upgrade: View?,
    private val header: View?,
    private val activity: HomeActivity,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A null value means the store has not answered yet, so the views and VIP are left as they
        // are. Any other non-pair value fails the cast.
        val status = value as Pair<*, *>? ?: return
        val plan = status.first as String?
        val subscribed = !plan.isNullOrEmpty()
        upgrade?.visibility = if (subscribed) View.GONE else View.VISIBLE
        header?.findViewById<View>(R.id.detail_layout)?.visibility = if (subscribed) View.VISIBLE else View.GONE
        if (subscribed) {
            val renew = Calendar.getInstance()
            // When a plan is set, the second element must be a Date, or this cast throws.
            renew.time = status.second as Date
            // Any plan other than "yearly" renews monthly. Calendar clamps the day, so a purchase
            // on the 31st renews on the last day of a shorter month.
            renew.add(if (plan == "yearly") Calendar.YEAR else Calendar.MONTH, 1)
            header?.findViewById<TextView>(R.id.sku_name)?.setText(if (plan == "yearly") R.string.yearly_sub else R.string.monthly_sub)
            header?.findViewById<TextView>(R.id.renew_date)?.text =
                activity.getString(R.string.renew_date, SimpleDateFormat("yyyy-MM-dd").format(renew.time))
        }
        // This also runs when there is no subscription, so a lapsed plan clears VIP. The saved
        // state then follows on IO.
        KnittingApp.isVip = subscribed
        Extensions.launch(activity.lifecycleScope, Dispatchers.IO, SaveVipStateCoroutine(activity, null))
    }
}
