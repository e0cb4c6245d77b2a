package app.dialogs

import app.ads.AdManager
import android.view.View
import com.dradenex.coloring.crossstitch.R
import format.CountFormat

internal fun NativeAdFragment.buttonCountObserver(): (Int?) -> Unit = {
    binding!!.callToAction.text = CountFormat.format(it!!)
}

internal fun NativeAdFragment.freeImportStateObserver(): (Int?) -> Unit = { count ->
    if (count!! > 0) {
        binding!!.importButton.visibility = View.GONE
        binding!!.freeImport.visibility = View.VISIBLE
        binding!!.freeImport.text = "x$count${requireContext().resources.getString(R.string.free)}"
    } else {
        binding!!.importButton.visibility = View.VISIBLE
        binding!!.watchAdButton.visibility = View.VISIBLE
        // The watch-ad button is enabled only when an ad is ready at this moment.
        binding!!.watchAdButton.isEnabled = AdManager.get().isAdReady()
    }
}

internal fun NativeAdFragment.adReadyObserver(): (Boolean?) -> Unit = { ready ->
    binding!!.watchAdButton.isEnabled = ready!!
}
