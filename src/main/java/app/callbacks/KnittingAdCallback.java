/*
 * Full-screen ad callbacks for the knitting screen, where the variant chosen at construction picks
 * the behaviour. Variant 0 logs each event; when its ad is dismissed, it publishes any pending
 * lastHint to paintingsLive. Variant 1 logs and finishes the activity once the ad shows or fails
 * to show. Variant 2 serves the rewarded ad: it clears the activity's rewarded-ad fields on
 * dismissal or failure, and on dismissal plays any pending reward. Any other variant finishes the
 * activity on show or failure and defers the remaining events to the base class.
 */
package app.callbacks;

import android.util.Log;

import databinding.ActivityKnittingBinding;
import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.dradenex.coloring.crossstitch.ui.game.KnittingViewModel;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.jvm.internal.Intrinsics;

public final class KnittingAdCallback extends FullScreenContentCallback {

    // selects which ad flow of the knitting screen this callback serves
    public final int variant;

    public final KnittingActivity activity;

    public KnittingAdCallback(KnittingActivity knittingActivity, int i) {
        this.variant = i;
        this.activity = knittingActivity;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        // Variant 2 ignores clicks, and unknown variants use the base implementation.
        switch (variant) {
            case 0:
                Log.d("Knitting", "gameFullScreenContentCallback Ad was clicked.");
                break;
            case 1:
                Log.d("Knitting", "Game Ad was clicked.");
                break;
            case 2:
                break;
            default:
                super.onAdClicked();
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        int variant = this.variant;
        KnittingActivity activity = this.activity;
        switch (variant) {
            case 0:
                Log.d("Knitting", "gameFullScreenContentCallback Ad dismissed fullscreen content.");
                int i = KnittingActivity.DEFAULT_STATE;
                KnittingViewModel viewModel = activity.getViewModel();
                // A negative lastHint means no value is pending. Resetting it to -1 after
                // publishing keeps a later dismissal from publishing the same value again.
                if(viewModel.lastHint >= 0) {
                    KnittingViewModel viewModel2 = activity.getViewModel();
                    viewModel2.paintingsLive.setValue(viewModel2.lastHint);
                    activity.getViewModel().lastHint = -1;
                }
                break;
            case 1:
                Log.d("Knitting", "Game Ad dismissed fullscreen content.");
                break;
            case 2:
                // Both fields are cleared whether or not a reward is pending, so a dismissed
                // rewarded ad never stays recorded as showing.
                activity.rewardedAd = null;
                activity.rewardedAdShowing = false;
                if(activity.getViewModel().lastHint >= 0){
                    KnittingViewModel viewModel3 = activity.getViewModel();
                    // A stateFlow that has no value yet counts as 0.
                    Number intValue = (Integer) viewModel3.stateFlow.getValue();
                    if (intValue == null) {
                        intValue = 0;
                    }
                    // With a stateFlow value of 350 and a lastHint of 200, this gives 150.
                    // showReward then receives 150, 200 and ActivityActionLambda code 0.
                    int intValue2 = intValue.intValue() - activity.getViewModel().lastHint;
                    ActivityKnittingBinding activityBinding = activity.binding;
                    if (activityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int i2 = activity.getViewModel().lastHint;
                    ActivityActionLambda postAction = new ActivityActionLambda(activity, 0);
                    activityBinding.knittingView.showReward(intValue2, i2, postAction);
                    KnittingViewModel viewModel4 = activity.getViewModel();
                    // This is reset only after showReward is called, so the amount is passed
                    // before it is cleared.
                    viewModel4.lastHint = -1;
                }
                break;
            default:
                super.onAdDismissedFullScreenContent();
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int variant = this.variant;
        KnittingActivity activity = this.activity;
        switch (variant) {
            case 0:
                // Every variant rejects a null error; the variants differ only in the name given
                // in the failure message.
                Intrinsics.checkNotNullParameter(adError, "");
                Log.e("Knitting", "gameFullScreenContentCallback Ad failed to show fullscreen content.");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(adError, "");
                Log.e("Knitting", "Game Ad failed to show fullscreen content.");
                // Variant 1 finishes the activity on failure as well as on show, so the screen
                // closes whether or not the ad appears.
                activity.finish();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(adError, "adError");
                // A rewarded ad that fails to show is dropped in the same way as a dismissed one,
                // but no pending reward is played.
                activity.rewardedAd = null;
                activity.rewardedAdShowing = false;
                break;
            default:
                Intrinsics.checkNotNullParameter(adError, "var1");
                activity.finish();
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        // Only variants 0 and 1 log impressions; variant 2 ignores them and other variants call
        // the base class.
        switch (variant) {
            case 0:
                Log.d("Knitting", "gameFullScreenContentCallback Ad recorded an impression.");
                break;
            case 1:
                Log.d("Knitting", "Game Ad recorded an impression.");
                break;
            case 2:
                break;
            default:
                super.onAdImpression();
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        int variant = this.variant;
        KnittingActivity activity = this.activity;
        // For variant 0, and for variant 2 where the later dismissal does the work, showing the ad
        // leaves the activity running.
        switch (variant) {
            case 0:
                Log.d("Knitting", "gameFullScreenContentCallback Ad showed fullscreen content.");
                break;
            case 1:
                Log.d("Knitting", "Game Ad showed fullscreen content.");
                activity.finish();
                break;
            case 2:
                break;
            default:
                activity.finish();
                break;
        }
    }
}
