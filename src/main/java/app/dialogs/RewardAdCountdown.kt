/*
 * Updates the countdown text from a coroutine, so it must run where views may be touched. The
 * fragment's binding must stay set for all four seconds.
 */
package app.dialogs

import android.content.DialogInterface
import android.widget.TextView
import com.dradenex.coloring.crossstitch.R
import app.callback.ActivityResultHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** The finish dialog's countdown: the rewarded ad (or, without one, the reward) after four seconds. */
class RewardAdCountdown(private val fragment: FinishDialog, private val dialog: DialogInterface, unused: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        // Four ticks show 3, 2, 1, 0, each held for one second, before the ad step runs.
        for (i in 0..3) {
            (fragment.binding!!.image as TextView).text = String.format(fragment.getString(R.string.video_starting_in), 3 - i)
            delay(1000L)
        }
        val ad = fragment.rewardedAd
        if (ad == null) {
            // With no ad, any reward listener still gets a NoShowAdRewardItem, so the reward is
            // granted without a video.
            fragment.rewardListener?.onUserEarnedReward(NoShowAdRewardItem())
        } else {
            ad.show(fragment.requireActivity(), ActivityResultHandler(fragment, 0x11))
        }
        dialog.dismiss()
    }
}
