/*
 * Handles ModeSelectionFragment input by mode. In mode 0, a tapped ModeOption sends non-VIP users
 * to the subscription screen if the option is VIP-only. Otherwise the option applies the level and
 * dismisses the fragment, after an interstitial when one is ready. Any other mode rebuilds the
 * level list for the selected tab.
 */
package app.dialogs

import android.content.Intent
import com.dradenex.coloring.crossstitch.KnittingApp
import com.dradenex.coloring.crossstitch.ui.purchase.SubscribeActivity
import com.google.android.material.tabs.TabLayout
import app.ads.AdManager
import app.share.ColoringAdListener

class TabSelectLambda(private val fragment: ModeSelectionFragment, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val item = value as ModeOption
                if (item.onlyForVip && !KnittingApp.isVip) {
                    val intent = Intent(fragment.activity, SubscribeActivity::class.java)
                    fragment.requireActivity().startActivity(intent)
                    return
                }
                // Levels 1 and 4 and VIP users skip the interstitial. For everyone else, selection
                // and dismissal are passed to showInterstitial as its callback.
                if (AdManager.getApp().isAdReady() && !KnittingApp.isVip && item.level != 1 && item.level != 4) {
                    AdManager.getApp().showInterstitial(fragment.requireActivity(), ColoringAdListener(fragment, 2)) {
                        fragment.onSelectGameLevelListener(item)
                        fragment.dismiss()
                    }
                    return
                }
                fragment.onSelectGameLevelListener(item)
                fragment.dismiss()
            }
            else -> {
                val binding = fragment.binding
                if (binding != null) {
                    var position = 0
                    // If reading the tab fails, position stays 0 and the levels for position 0 are
                    // shown.
                    try {
                        position = (binding.templateView as TabLayout).selectedTabPosition
                    } catch (e: Exception) {
                    }
                    val modes = fragment.createLevels(position)
                    fragment.adapter.submitList(modes)
                }
            }
        }
    }
}
