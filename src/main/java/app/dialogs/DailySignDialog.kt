/*
 * Shows a daily check-in dialog with nine reward cards that form a repeating nine-day cycle.
 * onCreateDialog binds the layout views, builds the dialog and starts observing rewards and time.
 * The receive button then drives claimLogic, which makes up one missed day, resets a broken
 * streak, or pays the next card's coins behind an overlay animation. The day fields currentDay,
 * streakStart and claimedDay are the shared state: the availability checks, the claim and
 * updateCards all derive card positions from them, so updateCards runs after each change to keep
 * the list in step.
 */
package app.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable as JsonAnimation
import app.observers.CallbackObserver
import app.pixelart.LottieLabelDrawable as FloatingLabelDrawable
import app.pixelart.ColorFillDrawable as ScrimDrawable
import app.session.LayoutInflaters
import app.state.AppState
import app.dialogutil.DialogWindows
import com.dradenex.coloring.crossstitch.KnittingApp
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.ui.home.HomeViewModel
import com.dradenex.coloring.crossstitch.ui.view.CountAnimationTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.common.ActivityShareBinding

class DailySignDialog : HiltBaseFragment(1) {

    companion object {
        /**
         * Used as the container id in show's fallback, where 0 adds the fragment without a parent
         * view.
         */
        const val DEFAULT_STATE = 0
        const val INITIAL_STATE = 0
    }

    val viewModel: HomeViewModel by lazy { ViewModelProvider(requireActivity())[HomeViewModel::class.java] }
    var binding: ActivityShareBinding? = null
    var rewardPending = false

    val adapter = CardAdapter()
    val jsonAnimation = JsonAnimation()
    /**
     * Day numbers: claimedDay is the last claimed day and streakStart the first day of the cycle,
     * 0 meaning none; (claimedDay - streakStart) % 9 is the card position of the last claim.
     */
    var currentDay = 0
    var streakStart = 0
    var claimedDay = 0
    var receiveButton: Button? = null

    // A single missed day can be made up unless the cycle is nearly over
    fun isMakeUpAvailable(): Boolean {
        // Example: streakStart 10, claimedDay 13 and currentDay 15 give a gap of 2 at position 3,
        // so true; at positions 7 and 8 the same gap goes to a reset or a new cycle instead.
        return currentDay - claimedDay == 2 && (claimedDay - streakStart) % 9 < 7
    }

    // The streak is broken and starts over
    fun isResetAvailable(): Boolean {
        // && binds tighter than ||. A gap over 2 resets unless the last claim ended the cycle at
        // position 8, and a gap of exactly 2 resets only at position 7, where make-up is refused.
        // Example: streakStart 10, claimedDay 20, currentDay 25 gives gap 5 at position 1, so
        // true.
        return currentDay - claimedDay > 2 && claimedDay > 0 && (claimedDay - streakStart) % 9 != 8 ||
            currentDay - claimedDay == 2 && (claimedDay - streakStart) % 9 == 7
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.daily_sign_dialog, null, false)
        // Tracks the view that failed to bind for the error message
        var missingId = R.id.balance
        val balance = LayoutInflaters.findChildViewById(R.id.balance, view) as CountAnimationTextView?
        if (balance != null) {
            missingId = R.id.balance_icon
            val balanceIcon = LayoutInflaters.findChildViewById(R.id.balance_icon, view) as ImageView?
            if (balanceIcon != null) {
                missingId = R.id.description
                val description = LayoutInflaters.findChildViewById(R.id.description, view) as TextView?
                if (description != null) {
                    missingId = R.id.recycler_view
                    val recyclerView = LayoutInflaters.findChildViewById(R.id.recycler_view, view) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = R.id.title
                        val title = LayoutInflaters.findChildViewById(R.id.title, view) as TextView?
                        if (title != null) {
                            missingId = R.id.title_layout
                            val titleLayout = LayoutInflaters.findChildViewById(R.id.title_layout, view) as ConstraintLayout?
                            if (titleLayout != null) {
                                binding = ActivityShareBinding(
                                    view as LinearLayout, balance, balanceIcon, description, recyclerView, title, titleLayout
                                )
                                val builder = AlertDialog.Builder(requireActivity())
                                builder.setView(binding!!.root)
                                builder.setNegativeButton(R.string.close, null)
                                // The listeners are null here because the buttons exist only once
                                // the dialog shows. Setting the click listener on the button
                                // itself in the show listener keeps a tap from dismissing the
                                // dialog.
                                builder.setPositiveButton(R.string.receive, null)
                                val dialog = builder.create()
                                val params = DialogWindows.layoutParams(dialog)
                                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                                // Dims everything behind the dialog to 90%; assigning flags
                                // replaces any flags already in params.
                                params.dimAmount = 0.9f
                                val window = dialog.window!!
                                window.attributes = params
                                dialog.setOnShowListener {
                                    receiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                    receiveButton?.setOnClickListener { claimLogic() }
                                }
                                viewModel.rewards.observe(this, CallbackObserver(8, DailySignObserver(this, 0)))
                                binding!!.recyclerView.adapter = adapter
                                // Draws the cards once from the current fields, before any
                                // observer delivers data.
                                updateCards(false)
                                KnittingApp.timeFlow.asLiveData()
                                    .observe(this, CallbackObserver(8, DailySignObserver(this, 1)))
                                return dialog
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; missingId then holds the id of the first view
        // not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun claimLogic() {
        // Hidden first so a second tap cannot start another claim; the make-up and reset paths
        // show it again.
        receiveButton?.visibility = View.GONE

        // Streak Makeup Logic
        if (isMakeUpAvailable()) {
            // Marks the missed day as claimed, so the gap drops to 1 and the next tap takes the
            // normal claim for today.
            viewModel.saveProgress(-1, currentDay - 1, 0)
            claimedDay = currentDay - 1
            receiveButton?.visibility = View.VISIBLE
            binding!!.description.apply {
                setText(R.string.back_reward)
                setTextColor(Color.WHITE)
            }
            receiveButton?.setText(R.string.receive)
            updateCards(true)
            lifecycleScope.launch(Dispatchers.Main) {
                delay(1000)
                // binding is null if the view was destroyed during the delay, and then nothing is
                // shown.
                binding?.let { it.titleLayout.visibility = View.VISIBLE }
            }
            return
        }

        // Streak Reset Logic
        if (isResetAvailable()) {
            // With both fields at 0 the next tap pays the first card and makes today the new
            // streakStart.
            viewModel.saveProgress(0, 0, 0)
            streakStart = 0; claimedDay = 0
            receiveButton?.visibility = View.VISIBLE
            binding!!.description.apply {
                setText(R.string.back_reward)
                setTextColor(Color.WHITE)
            }
            receiveButton?.setText(R.string.receive)
            updateCards(true)
            lifecycleScope.launch(Dispatchers.Main) {
                delay(3000)
                binding?.let { it.titleLayout.visibility = View.VISIBLE }
            }
            return
        }

        val stages = intArrayOf(80, 120, 180, 300, 600, 200, 300, 500, 1000)
        // Position of the card being claimed, the one after the last claim. Example: streakStart
        // 10 and claimedDay 12 give (12 - 10 + 1) % 9 = 3, so 300 coins; with no streak it is
        // position 0.
        val index = if (claimedDay > 0 && streakStart > 0) ((claimedDay - streakStart + 1) % 9) else 0
        val coins = stages[index]
        // -1 while a streak runs; otherwise today is passed as the new streak start.
        val streakIndex = if (streakStart > 0) -1 else currentDay

        // Saves the claim, then moves the fields and redraws. It runs right after the animation
        // starts, so the saved claim does not wait for the animation to finish.
        fun updateClaims() {
            viewModel.saveProgress(streakIndex, currentDay, coins)
            claimedDay = currentDay
            if (streakStart <= 0) streakStart = claimedDay
            updateCards(false)
        }

        if (coins > 0) {
            // The rewards observer is removed and the balance read before updateClaims saves the
            // claim; the old balance and coins both go to the cleanup action.
            viewModel.rewards.removeObservers(this)
            val prevBalance = viewModel.rewards.value ?: 0
            val onEndAction = RoundEndLambda(index, this)

            val rect = binding!!.root as LinearLayout
            val w = rect.width; val h = rect.height
            val estimatorDrawable = FloatingLabelDrawable(resources, jsonAnimation, "+$coins")
            val size = minOf(w, h)
            // Centres a square of side min(w, h). Example: a 1000x600 root gives size 600 and
            // bounds (200, 0, 800, 600).
            estimatorDrawable.bounds = Rect((w - size) / 2, (h - size) / 2, (w - size) / 2 + size, (h - size) / 2 + size)
            val scrim = ScrimDrawable(1)
            scrim.bounds = Rect(0, 0, w, h)
            // Added before the label so the full-size scrim draws beneath it.
            rect.overlay.add(scrim)
            rect.overlay.add(estimatorDrawable)

            estimatorDrawable.playAnimation(OverlayCleanupAction(rect, scrim, estimatorDrawable, this, prevBalance, coins, onEndAction, 0))
        }
        updateClaims()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the delayed coroutines in claimLogic find null, not a destroyed view.
        binding = null
    }

    fun updateCards(shake: Boolean) {
        val items = mutableListOf<CardItem>()
        val images = intArrayOf(R.drawable.card1, R.drawable.card2, R.drawable.card3, R.drawable.card4, R.drawable.card5, R.drawable.card6, R.drawable.card7, R.drawable.card8, R.drawable.card9)
        // Same values as stages in claimLogic, so card i shows the coins a claim at position i
        // pays.
        val rewards = intArrayOf(80, 120, 180, 300, 600, 200, 300, 500, 1000)
        val claims = streakStart
        val cycle = claimedDay
        // Position of the last claim in the cycle, or -1 when nothing is claimed.
        var index = if (cycle > 0 && claims > 0) ((cycle - claims) % 9) else -1
        // startDay is the day of card 1. Example: streakStart 10, claimedDay 12, currentDay 13
        // gives index 2 and startDay 10, so cards 1 to 3 are claimed and card 4 is today.
        var startDay = if (claimedDay > 0) claimedDay - index else currentDay
        if ((claimedDay - streakStart) % 9 == 8 && currentDay > claimedDay) {
            // Once the ninth card is claimed, any later day starts a fresh cycle at today with no
            // cards claimed.
            startDay = currentDay; index = -1
        }
        for (i in 0..8) {
            val image = images[i]
            val currentDay = currentDay
            val isToday = currentDay == startDay + i
            val reward = rewards[i]
            val isClaimed = index >= i
            // Locked means the card's day has passed without a claim.
            val isLocked = index < i && currentDay > startDay + i
            val isHighlighted = isToday && shake
            items.add(CardItem(i + 1, reward, image, isToday, isClaimed, isLocked, isHighlighted))
        }
        adapter.submitList(items)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            // If the normal show throws, the fragment is added with a commit that skips the
            // saved-state check.
            manager.beginTransaction().add(DEFAULT_STATE, this, tag).commitAllowingStateLoss()
        }
    }
}
