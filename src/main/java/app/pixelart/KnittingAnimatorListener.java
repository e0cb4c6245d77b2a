/*
 * One listener class serves four animated targets, with kind deciding which type target is cast
 * to; a target of the wrong type for its kind throws ClassCastException. Kind 0 drives a
 * RewardWheelDrawable: start sets its animating flag, and end clears it and resolves the reward
 * for the pending point. Kind 1 reduces a SpinningGlowDrawable's rotation modulo 360 at the end.
 * Kind 2 toggles a CountAnimationTextView's running flag. Any other kind, on end, swaps a
 * DualPanelDrawable's secondary panel into the primary slot.
 */
package app.pixelart;

import android.animation.Animator;
import android.graphics.Point;

import com.dradenex.coloring.crossstitch.ui.game.KnittingViewModel;
import com.dradenex.coloring.crossstitch.ui.view.CountAnimationTextView;
import com.dradenex.coloring.crossstitch.ui.view.KnittingView;

import app.state.PaintState;
import app.state.RewardTask;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class KnittingAnimatorListener implements Animator.AnimatorListener {
    public final int kind;

    public final Object target;

    public KnittingAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (kind) {
            case 2:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                RewardWheelDrawable drawable = (RewardWheelDrawable) target;
                drawable.animating = false;
                // When no reward target is pending, only the animating flag changes.
                RewardTarget rewardTarget = drawable.pendingReward;
                if (rewardTarget != null) {
                    int pendingIndex = drawable.pendingIndex;
                    KnittingView view = rewardTarget.view;
                    Point point = rewardTarget.point;
                    // pointCache holds the wheel index stored for this point by an earlier end of
                    // this animation.
                    Integer lastIndex = (Integer) KnittingView.viewModelOf(view).pointCache.get(point);
                    // On the first result for a point, the index is remembered and that slice's
                    // reward is published. For example, landing on index 2 caches 2 and sets
                    // clickCountLive to getRewardBeans()[2].
                    if (lastIndex == null) {
                        KnittingView.viewModelOf(view).pointCache.put(point, Integer.valueOf(pendingIndex));
                        KnittingView.viewModelOf(view).clickCountLive.setValue(view.getRewardBeans()[pendingIndex]);
                        return;
                    }
                    // On the second result, the point leaves luckyPoints and the cache, and
                    // drawLuckyPoints counts it.
                    KnittingViewModel viewModel = KnittingView.viewModelOf(view);
                    Intrinsics.checkNotNullParameter(point, "point");
                    viewModel.luckyPoints.remove(point);
                    viewModel.pointCache.remove(point);
                    viewModel.drawLuckyPoints++;
                    // Once drawLuckyPoints reaches initLuckyPoints, the current state is set again
                    // so observers run; checkNotNull throws if no state has been set.
                    if (viewModel.drawLuckyPoints >= viewModel.initLuckyPoints) {
                        androidx.lifecycle.MutableLiveData<PaintState> stateLive = viewModel.stateLive;
                        Object state = stateLive.getValue();
                        Intrinsics.checkNotNull(state);
                        // re-post the current state
                        stateLive.setValue((PaintState) state);
                    }
                    // The larger of the two indices picks the reward shown and passed on. For
                    // example, an earlier 1 and a current 4 use getRewardBeans()[4].
                    int mxi = Math.max(pendingIndex, lastIndex);
                    view.invalidate();
                    // A null value in stateFlow is treated as 0.
                    Number number = (Integer) KnittingView.viewModelOf(view).stateFlow.getValue();
                    if (number == null) {
                        number = 0;
                    }
                    view.showReward(number.intValue(), view.getRewardBeans()[mxi], ViewCommand.ARITY_1);
                    KnittingViewModel viewModel2 = KnittingView.viewModelOf(view);
                    int re = view.getRewardBeans()[mxi];
                    viewModel2.getClass();
                    // RewardTask runs on the IO dispatcher inside the view model's scope, so it is
                    // cancelled when the view model is cleared.
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new RewardTask(viewModel2, re, 13, null));
                    int reward1 = view.getRewardBeans()[lastIndex.intValue()];
                    int reward2 = view.getRewardBeans()[pendingIndex];
                    // Both rewards are posted as a pair, the earlier index first and the current
                    // index second.
                    KnittingView.viewModelOf(view).pendingPointLive.setValue(new kotlin.Pair(reward1, reward2));
                    // The refresh runs only when the view has a scope; in that case its save
                    // dispatcher must be non-null or checkNotNull throws.
                    kotlinx.coroutines.CoroutineScope scope = view.getScope();
                    if (scope != null) {
                        kotlinx.coroutines.ExecutorCoroutineDispatcher dispatcher = view.getSaveDispatcher();
                        Intrinsics.checkNotNull(dispatcher);
                        BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, new RefreshModelCoroutine(view, null));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                SpinningGlowDrawable drawable2 = (SpinningGlowDrawable) target;
                // Kind 1 uses Java's %, which keeps the sign, so -370 becomes -10 and 725 becomes
                // 5.
                float f = drawable2.rotation;
                drawable2.rotation = f % ((float) 360);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animator, "animation");
                ((CountAnimationTextView) target).running = false;
                return;
            default:
                // Any other kind promotes the secondary panel to primary, sizes it to the
                // drawable's bounds, resets panelGap to 0 and clears the secondary slot; if there
                // is no secondary panel, nothing changes.
                DualPanelDrawable drawable3 = (DualPanelDrawable) target;
                TitledTickDrawable titledTickDrawable = drawable3.secondaryPanel;
                if (titledTickDrawable != null) {
                    drawable3.primaryPanel = titledTickDrawable;
                    titledTickDrawable.setBounds(drawable3.getBounds());
                    drawable3.panelGap = 0.0f;
                    drawable3.secondaryPanel = null;
                    return;
                }
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 2:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0:
                ((RewardWheelDrawable) target).animating = true;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animator, "animation");
                ((CountAnimationTextView) target).running = true;
                return;
            default:
        }
    }

    /**
     * Same as passing the wheel with kind 0.
     */
    public KnittingAnimatorListener(RewardWheelDrawable target) {
        this.kind = 0;
        this.target = target;
    }
}
