package app.dialogs

import android.view.View
import com.dradenex.coloring.crossstitch.R
import formatting.CountFormatter

class CounterUpdateCallback(
    private val owner: NativeAdFragment,
    private val mode: Int
) : Function1<Any, Unit> {

    /**
     * A null count throws in either mode because of the non-null assertions.
     */
    fun onCountChanged(count: Int?) {
        when (mode) {
            0 -> {
                val binding = owner.binding!!
                binding.countText.text = CountFormatter.format(count!!)
            }
            else -> {
                // A positive count shows "x<count><free>" in place of the price; zero or negative
                // restores the price view.
                if (count!! > 0) {
                    owner.binding!!.freeText.visibility = View.VISIBLE
                    owner.binding!!.priceView.visibility = View.GONE
                    val binding = owner.binding!!
                    val free = owner.requireContext().resources.getString(R.string.free)
                    binding.freeText.text = "x" + count + free
                } else {
                    owner.binding!!.freeText.visibility = View.GONE
                    owner.binding!!.priceView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Mode 1 expects a Boolean that enables the action button; every other mode expects an Int
     * count.
     */
    override fun invoke(value: Any) {
        when (mode) {
            0 -> onCountChanged(value as Int)
            1 -> {
                val binding = owner.binding!!
                binding.actionButton.isEnabled = value as Boolean
            }
            else -> onCountChanged(value as Int)
        }
    }
}
