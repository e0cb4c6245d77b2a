/*
 * Routes observed values into ClearMistakeDialog's views, with kind choosing which extension
 * lambda gets the value. Kinds 0 and 1 cast the value to an Int count, and any other kind ignores
 * the value and passes the current rewarded-ad loaded flag instead. All three lambdas use binding
 * and the value with !!, so they must only run while the dialog's views exist and with non-null
 * values.
 */
package app.dialogs

import app.ads.AdManager
import android.view.View
import android.widget.TextView
import com.dradenex.coloring.crossstitch.R
import app.format.NumberFormatter as CountFormat

/**
 * ClearMistakeDialog's observers: kind 0 shows the bean balance, kind 1 the free unpicks, kind 2
 * (any app state change) refreshes the rewarded-video button.
 */
class ButtonCountObserver(private val owner: ClearMistakeDialog, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> owner.buttonCountObserver()(value as Int?)
            1 -> owner.freeImportStateObserver()(value as Int?)
            else -> owner.adReadyObserver()(AdManager.get().isRewardedAdLoaded())
        }
    }
}

internal fun ClearMistakeDialog.buttonCountObserver(): (Int?) -> Unit = {
    binding!!.callToAction.text = CountFormat.format(it!!)
}

internal fun ClearMistakeDialog.freeImportStateObserver(): (Int?) -> Unit = { count ->
    if (count!! > 0) {
        binding!!.price.visibility = View.GONE
        binding!!.headline.visibility = View.VISIBLE
        // For count 3 the headline becomes "x3" followed by the free string.
        binding!!.headline.text = "x$count${requireContext().resources.getString(R.string.free)}"
    } else {
        binding!!.price.visibility = View.VISIBLE
        binding!!.headline.visibility = View.GONE
        binding!!.stars.visibility = View.VISIBLE
        binding!!.stars.isEnabled = AdManager.get().isRewardedAdLoaded()
    }
}

internal fun ClearMistakeDialog.adReadyObserver(): (Boolean?) -> Unit = { ready ->
    (binding!!.stars as TextView).isEnabled = ready!!
}
