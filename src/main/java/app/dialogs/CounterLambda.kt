/*
 * Updates a CounterFragment's views from values it receives, with the constructor's mode choosing
 * the target. Mode 0 writes a formatted count into the icon view, mode 1 toggles the
 * rewarded-video button, and any other mode toggles a free-count caption.
 */
package app.dialogs

import android.view.View
import android.widget.TextView
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.ui.view.CountAnimationTextView
import app.ads.AdManager
import app.format.NumberFormatter.formatCount

class CounterLambda(private val fragment: CounterFragment, private val mode: Int) : (Any?) -> Unit {

	override fun invoke(value: Any?) {
		// Mode 1 is an app state change; every other mode carries an Int count.
		when (mode) {
			0 -> onCount(value as Int?)
			1 -> {
				// Any app state change refreshes the rewarded-video button.
				(fragment.binding!!.collapsingView as TextView).isEnabled = AdManager.get().isRewardedAdLoaded()
			}
			else -> onCount(value as Int?)
		}
	}

	/**
	 * Count must be non-null. Mode 1 never reaches here.
	 */
	private fun onCount(count: Int?) {
		when (mode) {
			0 -> {
				val countView = fragment.binding!!.iconView as CountAnimationTextView
				countView.text = formatCount(count!!)
			}
			else -> {
				// Example: count 3 with stitch1000 selected shows "x3" plus the free string and
				// hides the footer. Zero, or another stitch, reverses that.
				if (count!! > 0 && fragment.selectedStitchId == R.id.stitch1000) {
					fragment.binding!!.captionView.visibility = View.VISIBLE
					fragment.binding!!.footerView.visibility = View.GONE
					val binding = fragment.binding!!
					val free = fragment.requireContext().resources.getString(R.string.free)
					binding.captionView.text = "x$count$free"
				} else {
					fragment.binding!!.captionView.visibility = View.GONE
					fragment.binding!!.footerView.visibility = View.VISIBLE
				}
			}
		}
	}
}
