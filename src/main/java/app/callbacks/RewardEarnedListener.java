/*
 * Handles the user earning a rewarded-ad reward on the knitting screen, with a mode value that
 * picks the outcome. Mode 2 marks the game completed and retries the lucky wheel. Any other mode
 * grants a reward of 200: it plays at once when the item is a NoShowAdRewardItem, or is stored in
 * lastHint for KnittingAdCallback to play when the ad closes. That path then saves progress on the
 * IO dispatcher.
 */
package app.callbacks;

import databinding.ActivityKnittingBinding;
import app.dialogs.NoShowAdRewardItem;
import app.state.RewardSaveTask;
import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.dradenex.coloring.crossstitch.ui.game.KnittingViewModel;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RewardEarnedListener implements bi.a_2, OnUserEarnedRewardListener {

    public final int mode;
    public final KnittingActivity activity;

    public RewardEarnedListener(KnittingActivity knittingActivity, int i) {
        this.mode = i;
        this.activity = knittingActivity;
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem item) {
        int mode = this.mode;
        KnittingActivity activity = this.activity;
        switch (mode) {
            case 2:
                Intrinsics.checkNotNullParameter(activity, "");
                Intrinsics.checkNotNullParameter(item, "");
                // Any exception in the retry is swallowed, including a missing binding, so the
                // reward callback never propagates a failure.
                try {
                    int i = KnittingActivity.DEFAULT_STATE;
                    KnittingViewModel viewModel = activity.getViewModel();
                    viewModel.isCompleted = true;
                    ActivityKnittingBinding binding = activity.binding;
                    if (binding != null) {
                        binding.knittingView.retryLuckyWheel();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (Exception unused) {
                }
                break;
            default:
                // A NoShowAdRewardItem plays the reward now. For example, a stateFlow value of 500
                // calls showReward with 500, 200 and ActivityActionLambda code 3; a missing value
                // counts as 0. A missing binding throws before stateFlow is read.
                if (item instanceof NoShowAdRewardItem) {
                    ActivityKnittingBinding activityBinding = activity.binding;
                    if (activityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Number value = (Integer) activity.getViewModel().stateFlow.getValue();
                    int intValue = (value == null ? Integer.valueOf(0) : value).intValue();
                    ActivityActionLambda postAction = new ActivityActionLambda(activity, 3);
                    activityBinding.knittingView.showReward(intValue, 200, postAction);
                } else {
                    int i3 = KnittingActivity.DEFAULT_STATE;
                    KnittingViewModel viewModel3 = activity.getViewModel();
                    // For a real ad, 200 is left pending, and KnittingAdCallback variant 2 plays
                    // it and resets lastHint once the ad is dismissed.
                    viewModel3.lastHint = 200;
                }
                int i4 = KnittingActivity.DEFAULT_STATE;
                KnittingViewModel viewModel4 = activity.getViewModel();
                // This runs on both reward paths. RewardSaveTask is launched in the view model's
                // scope on the IO dispatcher, so the save outlives neither the view model nor
                // blocks the main thread.
                BuildersKt.launch(app.format.NumberFormatter.viewModelScope(viewModel4), kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new RewardSaveTask(viewModel4, null));
                break;
        }
    }
}
