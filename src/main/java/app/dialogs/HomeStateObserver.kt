/*
 * Drives DailySignDialog from an observed coin count, which is skipped when null, and an observed
 * timestamp in milliseconds. A non-positive timestamp shows the loading text. Otherwise an IO
 * coroutine loads the animation, reads the streak start and last claimed day, and resets both when
 * they are inconsistent. It then switches to the main thread to set the description, the receive
 * button and the cards. currentDay, streakStart, claimedDay and rewardPending are stored on the
 * dialog, so calls made after these assignments see the updated values.
 */
package app.dialogs

import android.graphics.Color
import android.util.Log
import android.view.View
import com.airbnb.lottie.LottieCompositionFactory
import com.dradenex.coloring.crossstitch.R
import app.format.NumberFormatter as CountFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.scope.scopeOf
import java.util.TimeZone

internal fun DailySignDialog.coinCountObserver(): (Int?) -> Unit = { count ->
    if (count != null) {
        binding!!.balance.text = CountFormat.format(count)
    }
}

internal fun DailySignDialog.homeStateObserver(): (Long) -> Unit = { time ->
    // Whole days since the epoch in the local standard time zone
    currentDay = ((time + TimeZone.getDefault().rawOffset) / 86400000).toInt()
    if (time <= 0) {
        binding!!.description.text = getString(R.string.loading)
    } else {
        scopeOf().launch(Dispatchers.IO) {
            val ctx = context
            val composition = LottieCompositionFactory.fromRawResSync(ctx, R.raw.beansfly).value
            withContext(Dispatchers.Main) { jsonAnimation.setComposition(composition) }
            // Missing keys read as day 0.
            streakStart = viewModel.gameStateRepository.getStateValue("start_sign_date_v2") ?: 0
            claimedDay = viewModel.gameStateRepository.getStateValue("sign_date_v2") ?: 0

            // Validate against reported current day
            if (streakStart > claimedDay || claimedDay > currentDay) {
                streakStart = 0
                claimedDay = 0
                // The zeroed state is saved before the availability checks below run.
                viewModel.saveProgress(0, 0, 0)
            }
            Log.d("Knitting", "daily sign===$streakStart:$claimedDay:$currentDay===========")
            val makeup = isMakeUpAvailable()
            val reset = isResetAvailable()
            // A reward is pending only when neither make-up nor restart applies and today is not
            // yet claimed, for example with claimedDay 10 and currentDay 11.
            rewardPending = !(makeup || reset || currentDay == claimedDay)
            withContext(Dispatchers.Main) {
                if (makeup) {
                    binding!!.description.setText(R.string.make_up_desc)
                    binding!!.description.setTextColor(Color.YELLOW)
                    receiveButton?.setText(R.string.make_up)
                } else if (reset) {
                    binding!!.description.setText(R.string.sign_restart)
                    binding!!.description.setTextColor(Color.YELLOW)
                    receiveButton?.setText(R.string.restart)
                } else {
                    // Today's sign completed the last day of a 9-day round
                    val daysSinceStart = claimedDay - streakStart
                    // With streakStart 100 and claimedDay 108 equal to currentDay, 8 % 9 is 8, so
                    // the round-end text shows.
                    val isStreakPause = (daysSinceStart % 9 == 8 && currentDay == claimedDay)
                    if (isStreakPause) {
                        binding!!.description.setText(R.string.sign_round_end)
                        binding!!.description.setTextColor(Color.YELLOW)
                    } else {
                        binding!!.description.setText(R.string.back_reward)
                    }
                }

                // Show button if there are pending actions
                val showButton = rewardPending || makeup || reset
                receiveButton?.visibility = if (showButton) View.VISIBLE else View.GONE
                updateCards(rewardPending)

                // Each timestamp update replaces the previous click listener.
                receiveButton?.setOnClickListener { claimLogic() }
            }
        }
    }
}
