/*
 * One click listener serves every button of the knitting screen, with the action number chosen at
 * construction deciding what a click does. Most actions read the activity's view binding and act
 * on its knittingView: preview toggling, undo and redo, zoom, and locating a colour. Others open
 * dialogs through the activity's fragment manager, switch the 3x3 painting mode by toggling
 * selectModeBtn and freeModeBtn, or change the view model's PaintState. The default action retries
 * the lucky wheel, showing a rewarded ad first only for non-VIP users when one is ready.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import databinding.ActivityKnittingBinding;
import app.ads.AdManager;
import app.dialogs.AutoMoveDialog;
import app.dialogs.ClearMistakeDialog;
import app.dialogs.CounterFragment;
import app.dialogs.LockThreadDialog;
import knitting.Symbols;
import app.pixelart.ViewCommand;
import app.state.PaintState;
import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.ui.view.KnittingView;
import kotlin.jvm.internal.Intrinsics;

public final class KnittingActivityClickListener implements View.OnClickListener {

    // selects which button of the knitting screen this listener serves
    public final int action;

    public final KnittingActivity activity;

    public KnittingActivityClickListener(KnittingActivity knittingActivity, int i) {
        this.action = i;
        this.activity = knittingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        KnittingActivity activity = this.activity;
        // This stays null for every action except 11, which fills it from the current paint state.
        Number number = null;
        // Each branch that reads activity.binding throws UninitializedPropertyAccessException if
        // the binding has not been assigned yet.
        switch (action) {
            // The unpick dialog gets ActivityActionLambda code 1 as its onUnpick action, and the
            // view model's getLevel() as its mistake count. It is then passed to q with the tag
            // "UnpickDialog".
            case 0: {
                int i = KnittingActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "");
                ClearMistakeDialog unpickDialog = new ClearMistakeDialog();
                unpickDialog.onUnpick = new ActivityActionLambda(activity, 1);
                unpickDialog.mistakeCount = activity.getViewModel().getLevel();
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                unpickDialog.q(supportFragmentManager, "UnpickDialog");
                return;
            }
            // This is the screen's back button, and it goes through the normal back handling.
            case 1: {
                int i = KnittingActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "");
                activity.onBackPressed();
                return;
            }
            // After the preview is toggled the view is told to refresh it. Any snackbar that
            // getSnackbar returns is then dismissed; a null means there is none to dismiss.
            case 2: {
                int i = KnittingActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "");
                ActivityKnittingBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.knittingView.togglePreview();
                ActivityKnittingBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.knittingView.invalidatePreview();
                com.google.android.material.snackbar.Snackbar guide = activity.getSnackbar();
                if (guide != null) {
                    guide.dismiss();
                }
                return;
            }
            // The rules text is a hard-coded English string and is not localized, while the title
            // and OK label come from resources.
            case 3: {
                int i = KnittingActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "");
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                builder.setTitle(R.string.lucky_wheel_rule);
                builder.setMessage("Spin the Lucky Wheel twice and take the highest value prize as your final prize.\nThe probability of winning different prizes on the Lucky Wheel varies, each  spin the wheel the probability of winning prizes is:\nWinning 20 beans 20% \nWinning 40 beans 20% \nWinning 60 beans 20% \nWinning 80 beans 20% \nWinning 100 beans 6.6% \nWinning 120 beans 6.6% \nWinning 140 beans 6.6% \nWinning 999 beans 0.2% \n");
                androidx.appcompat.app.AlertDialog dialog = builder.create();
                String string = activity.getString(R.string.ok);
                // the OK button only closes the dialog
                dialog.setButton(-1, string, (android.content.DialogInterface.OnClickListener) null);
                dialog.show();
                return;
            }
            // This pauses magic mode and swaps the buttons: selectModeBtn becomes GONE (8) and
            // freeModeBtn VISIBLE (0). It then shows a short toast. Action 12 reverses every step.
            case 4: {
                int i = KnittingActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "");
                activity.getViewModel().setMagicPaused(true);
                ActivityKnittingBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.selectModeBtn.setVisibility(8);
                ActivityKnittingBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.freeModeBtn.setVisibility(0);
                Toast.makeText(activity, R.string.painting3x3_off, 0).show();
                return;
            }
            // The dialog is built from the view model's difficulty and the view model itself.
            // ModeSwitcher is its callback, and the tag is "PanCanvasModeDialog".
            case 5: {
                int i = KnittingActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "");
                AutoMoveDialog panDialog = new AutoMoveDialog(activity.getViewModel().difficulty, activity.getViewModel());
                panDialog.setCallback(new ModeSwitcher(activity));
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                panDialog.q(supportFragmentManager, "PanCanvasModeDialog");
                return;
            }
            // Undo is delegated to the knitting view; action 9 is its redo counterpart.
            case 6: {
                int i = KnittingActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "");
                ActivityKnittingBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.knittingView.undo();
                return;
            }
            // The zoom is reset on the knitting view itself.
            case 7: {
                int i = KnittingActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "");
                ActivityKnittingBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                KnittingView knittingView = binding.knittingView;
                Intrinsics.checkNotNullExpressionValue(knittingView, "knittingView");
                int i2 = KnittingView.defaultValue;
                knittingView.resetZoom();
                return;
            }
            // The 0.01 margin decides the target. With medium 1.5, a current scale of 2.0 exceeds
            // 1.51 and zooms to medium. A scale of 1.505 does not exceed it and goes to the normal
            // value.
            case 8: {
                int i = KnittingActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "");
                ActivityKnittingBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                KnittingView knittingView = binding.knittingView;
                Intrinsics.checkNotNullExpressionValue(knittingView, "knittingView");
                int i2 = KnittingView.defaultValue;
                ViewCommand command = new ViewCommand(0);
                // toggles between the medium and the normal zoom level around the view centre
                knittingView.zoomTo(knittingView.getCurrentScale() > knittingView.getMediumZoomValue() + 0.01 ? knittingView.getMediumZoomValue()
                        : knittingView.getNormalZoomValue(), knittingView.getWidth() / 2.0F, knittingView.getHeight() / 2.0F, command);
                return;
            }
            case 9: {
                int i = KnittingActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "");
                ActivityKnittingBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.knittingView.redo();
                return;
            }
            // The knitting view is asked to locate the current colour, with a fresh
            // ViewCommand(0).
            case 10: {
                int i = KnittingActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "");
                ActivityKnittingBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.knittingView.locateColor(new ViewCommand(0));
                return;
            }
            // A null state or a negative index opens nothing. A valid index picks the thread name
            // from Symbols.chars, so index 3 names the thread with Symbols.chars[3]. An index past
            // the array's end throws ArrayIndexOutOfBoundsException.
            case 11: {
                int i = KnittingActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "");
                PaintState state = (PaintState) activity.getViewModel().stateLive.getValue();
                if (state != null) {
                    number = state.index;
                }
                // -1 is the needle, with no thread to lock.
                if (number != null && number.intValue() >= 0) {
                    int intValue = number.intValue();
                    LockThreadDialog protectDialog = new LockThreadDialog();
                    String s = Symbols.chars[intValue];
                    Intrinsics.checkNotNullParameter(s, "");
                    protectDialog.threadName = s;
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    protectDialog.q(supportFragmentManager, "ProtectThreadDialog");
                }
                return;
            }
            // A null painting count is treated as 0. A count above 0 resumes magic mode and swaps
            // the buttons back. With a count of 0 the CounterFragment opens under
            // "PaintingThreadDialog", and the mode stays as it was.
            case 12: {
                int i = KnittingActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "");
                Number threadCount = (Integer) activity.getViewModel().getPaintingCountLive().getValue();
                if ((threadCount == null ? Integer.valueOf(0) : threadCount).intValue() > 0) {
                    activity.getViewModel().setMagicPaused(false);
                    ActivityKnittingBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.selectModeBtn.setVisibility(0);
                    ActivityKnittingBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.freeModeBtn.setVisibility(8);
                    Toast.makeText(activity, R.string.painting3x3_on, 0).show();
                } else {
                    CounterFragment paintingDialog = new CounterFragment();
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    paintingDialog.q(supportFragmentManager, "PaintingThreadDialog");
                }
                return;
            }
            // The state must already exist, because checkNotNull throws if it is null. The same
            // object is changed in place and passed to setValue so observers see the change.
            // Invalidating the view then redraws it.
            case 13: {
                int i = KnittingActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "");
                Object value = activity.getViewModel().stateLive.getValue();
                Intrinsics.checkNotNull(value);
                PaintState state = (PaintState) value;
                state.index = -1;
                activity.getViewModel().stateLive.setValue(state);
                ActivityKnittingBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                KnittingView knittingView = binding.knittingView;
                Intrinsics.checkNotNullExpressionValue(knittingView, "knittingView");
                knittingView.invalidate();
                return;
            }
            // Every action not listed above lands here, negative values included. VIP users retry
            // at once. Others watch a rewarded ad if one is ready, and RewardEarnedListener mode 2
            // performs the retry once the reward is earned. If no ad is ready, the retry happens
            // without an ad.
            default:
                Intrinsics.checkNotNullParameter(activity, "");
                if (KnittingApp.isVip) {
                    int i = KnittingActivity.DEFAULT_STATE;
                    activity.getViewModel().isCompleted = true;
                    ActivityKnittingBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.knittingView.retryLuckyWheel();
                } else if (AdManager.getApp().isRewardedAdReady()) {
                    KnittingApp app = AdManager.getApp();
                    int i = KnittingActivity.DEFAULT_STATE;
                    app.showRewardedAd(activity, new RetryLuckyWheelAdCallback(), new RewardEarnedListener(activity, 2));
                } else {
                    int i = KnittingActivity.DEFAULT_STATE;
                    activity.getViewModel().isCompleted = true;
                    ActivityKnittingBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.knittingView.retryLuckyWheel();
                }
                return;
        }
    }
}
