/*
 * Callback for LockThreadDialog that writes into its binding, so it must only fire while that
 * binding is set. Mode 0 formats the count into the call-to-action text. Mode 1 ignores its value
 * and enables the stars button only when AdManager reports a loaded rewarded ad. Other modes
 * switch between a free-count headline and the price.
 */
package app.dialogs

import android.view.View
import com.dradenex.coloring.crossstitch.R
import app.ads.AdManager
import app.format.NumberFormatter as CountFormatter

class CounterUpdateCallback(
    private val owner: LockThreadDialog,
    private val mode: Int
) : (Any?) -> Unit {

    fun onCountChanged(count: Int?) {
        when (mode) {
            0 -> {
                val binding = owner.binding!!
                binding.callToAction.text = CountFormatter.format(count!!)
            }
            else -> {
                if (count!! > 0) {
                    owner.binding!!.headline.visibility = View.VISIBLE
                    owner.binding!!.price.visibility = View.GONE
                    val binding = owner.binding!!
                    val free = owner.requireContext().resources.getString(R.string.free)
                    // A count of 3 shows "x3" followed by the free string, while 0 or less shows
                    // the price instead; a null count throws at the !! check.
                    binding.headline.text = "x" + count + free
                } else {
                    owner.binding!!.headline.visibility = View.GONE
                    owner.binding!!.price.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Mode 1 (any app state change) refreshes the rewarded-video button; every other mode expects
     * an Int count.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> onCountChanged(value as Int?)
            1 -> {
                val binding = owner.binding!!
                binding.stars.isEnabled = AdManager.get().isRewardedAdLoaded()
            }
            else -> onCountChanged(value as Int?)
        }
    }
}
