/*
 * Saves the current knitting session as a Work while a non-cancellable spinner blocks the screen,
 * then either leaves through an interstitial ad or opens the finish dialog. The Work is built from
 * the view model and knitting view; its file path is set and the bitmap step runs on the IO
 * dispatcher, after a short wait for the filled bitmap. Any exception during saving finishes the
 * activity. The Ref wrapper lets the path coroutine set knittingPath on the same Work the bitmap
 * step then reads.
 */
package app.callbacks

import android.app.ProgressDialog
import android.util.Log
import app.ads.AdManager
import app.dialogs.FinishDialog
import app.pixelart.LoadBitmapCoroutine
import com.dradenex.coloring.crossstitch.KnittingActivity
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.model.Work
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun KnittingActivity.SaveWorkCoroutine(showAd: Boolean, removeState: Boolean) {
    var wait = 20
    val progressDialog = ProgressDialog(this)
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
    progressDialog.setMessage(getString(R.string.saveing_work))
    progressDialog.setCancelable(false)
    progressDialog.isIndeterminate = true
    progressDialog.show()
    try {
        val w = Ref.ObjectRef<Work>()
        // workPath and the view's src bitmap must be non-null; otherwise the !! throws and the
        // catch below finishes the activity.
        w.element = Work(
            null,
            viewModel.workPath!!,
            null,
            null,
            null,
            null,
            null,
            viewModel.isPaused,
            viewModel.startTimestamp,
            System.currentTimeMillis(),
            binding.knittingView.src!!.width,
            binding.knittingView.src!!.height,
            binding.knittingView.colorList.size,
            viewModel.colorIndex,
            false,
            null,
            false,
            viewModel.difficulty,
            0,
            0,
            0,
            0,
            null
        )
        w.element!!.booleanArrayData = binding.knittingView.editPixels
        w.element!!.byteArrayErrorData = binding.knittingView.errorPixels
        w.element!!.booleanArrayLockData = binding.knittingView.protectColorIdxs
        w.element!!.booleanArrayPaintData = binding.knittingView.paintingColorIdxs
        withContext(Dispatchers.IO) { SetKnittingPathCoroutine(w) }
        // Polls every 200 ms for up to 20 rounds, about 4 seconds, until filledBmp is set; if it
        // is still null afterwards the bitmap step runs anyway.
        while (wait > 0) {
            if (binding.knittingView.filledBmp != null) {
                break
            }
            delay(200)
            wait--
        }
        withContext(Dispatchers.IO) { LoadBitmapCoroutine(binding.knittingView, w.element!!.knittingPath!!, w.element!!) }

        // With showAd the function returns here and the removeState branch is skipped. If
        // showInterstitial reports false the activity finishes at once; when it reports true, this
        // code does not finish it.
        if (showAd) {
            if (AdManager.getApp().interstitialAd != null) {
                val showInter = AdManager.getApp().showInterstitial(this, KnittingAdCallback(this, 1))
                progressDialog.dismiss()
                if (!showInter) finish()
            } else {
                progressDialog.dismiss()
                Log.d("TAG", "The interstitial ad wasn't ready yet.")
                finish()
            }
            return
        }
    } catch (e: Exception) {
        finish()
        return
    }
    if (removeState) {
        progressDialog.dismiss()
        val rateOnStore = AdManager.getApp().getSharedPreferences("cross_stitch", 0).getBoolean("rate_on_store_api", false)
        val lastRateTime = AdManager.getApp().getSharedPreferences("cross_stitch", 0).getLong("lastRateTime", 0L)
        // ask again when no store rating was given, or when the last one is more than three days old
        if (!rateOnStore || System.currentTimeMillis() - lastRateTime > 259200000L) {
            // Not rated yet sets paintingLive to true, a rating older than that window sets it to
            // false, and a recent rating leaves it unchanged.
            viewModel.paintingLive.value = !rateOnStore
        }
        val dlg = FinishDialog(rewardedAd)
        dlg.cancelListener = DialogCancelListener(this, 0)
        dlg.rewardListener = RewardEarnedListener(this, 3)
        // Any exception from showing the dialog is swallowed, so the function still returns
        // normally.
        try {
            dlg.show(supportFragmentManager, "FinishDialog")
        } catch (e: Exception) {
        }
    }
}
