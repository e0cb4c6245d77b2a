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
        Number number = null;
        switch (action) {
            case 0: {
                int i = KnittingActivity.DEFAULT_STATE;
                qe.b_2.m(activity, "");
                ClearMistakeDialog unpickDialog = new ClearMistakeDialog();
                unpickDialog.onUnpick = new ActivityActionLambda(activity, 1);
                unpickDialog.mistakeCount = activity.getViewModel().getLevel();
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                qe.b_2.l(supportFragmentManager, "getSupportFragmentManager(...)");
                unpickDialog.q(supportFragmentManager, "UnpickDialog");
                return;
            }
            case 1: {
                int i = KnittingActivity.DEFAULT_STATE;
                qe.b_2.m(activity, "");
                activity.onBackPressed();
                return;
            }
            case 2: {
                int i = KnittingActivity.DEFAULT_STATE;
                qe.b_2.m(activity, "");
                ActivityKnittingBinding binding = activity.binding;
                if (binding == null) {
                    qe.b_2.Y("binding");
                    throw null;
                }
                binding.knittingView.togglePreview();
                ActivityKnittingBinding binding2 = activity.binding;
                if (binding2 == null) {
                    qe.b_2.Y("binding");
                    throw null;
                }
                binding2.knittingView.invalidatePreview();
                ic.k_2 guide = activity.previewGuide;
                if (guide != null) {
                    guide.a(3);
                }
                return;
            }
            case 3: {
                int i = KnittingActivity.DEFAULT_STATE;
                qe.b_2.m(activity, "");
                g.j_2 builder = new g.j_2(activity);
                builder.i(R.string.lucky_wheel_rule);
                ((g.f_2) builder.b).f = "Spin the Lucky Wheel twice and take the highest value prize as your final prize.\nThe probability of winning different prizes on the Lucky Wheel varies, each  spin the wheel the probability of winning prizes is:\nWinning 20 beans 20% \nWinning 40 beans 20% \nWinning 60 beans 20% \nWinning 80 beans 20% \nWinning 100 beans 6.6% \nWinning 120 beans 6.6% \nWinning 140 beans 6.6% \nWinning 999 beans 0.2% \n";
                g.k_2 dialog = builder.b();
                String string = activity.getString(R.string.ok);
                com.applovin.impl.mediation.debugger.d_2 listener = new com.applovin.impl.mediation.debugger.d_2(dialog, 4);
                dialog.f.d(-1, string, listener);
                dialog.show();
                return;
            }
            case 4: {
                int i = KnittingActivity.DEFAULT_STATE;
                qe.b_2.m(activity, "");
                activity.getViewModel().setMagicPaused(true);
                ActivityKnittingBinding binding = activity.binding;
                if (binding == null) {
                    qe.b_2.Y("binding");
                    throw null;
                }
                binding.selectModeBtn.setVisibility(8);
                ActivityKnittingBinding binding2 = activity.binding;
                if (binding2 == null) {
                    qe.b_2.Y("binding");
                    throw null;
                }
                binding2.freeModeBtn.setVisibility(0);
                Toast.makeText(activity, R.string.painting3x3_off, 0).show();
                return;
            }
            case 5: {
                int i = KnittingActivity.DEFAULT_STATE;
                qe.b_2.m(activity, "");
                AutoMoveDialog panDialog = new AutoMoveDialog(activity.getViewModel().getDifficulty(), activity.getViewModel());
                panDialog.setCallback(new ModeSwitcher(activity));
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                qe.b_2.l(supportFragmentManager, "getSupportFragmentManager(...)");
                panDialog.q(supportFragmentManager, "PanCanvasModeDialog");
                return;
            }
            case 6: {
                int i = KnittingActivity.DEFAULT_STATE;
                qe.b_2.m(activity, "");
                ActivityKnittingBinding binding = activity.binding;
                if (binding == null) {
                    qe.b_2.Y("binding");
                    throw null;
                }
                binding.knittingView.undo();
                return;
            }
            case 7: {
                int i = KnittingActivity.DEFAULT_STATE;
                qe.b_2.m(activity, "");
                ActivityKnittingBinding binding = activity.binding;
                if (binding == null) {
                    qe.b_2.Y("binding");
                    throw null;
                }
                KnittingView knittingView = binding.knittingView;
                qe.b_2.l(knittingView, "knittingView");
                int i2 = KnittingView.defaultValue;
                knittingView.fitToScreen(ViewCommand.FIT);
                return;
            }
            case 8: {
                int i = KnittingActivity.DEFAULT_STATE;
                qe.b_2.m(activity, "");
                ActivityKnittingBinding binding = activity.binding;
                if (binding == null) {
                    qe.b_2.Y("binding");
                    throw null;
                }
                KnittingView knittingView = binding.knittingView;
                qe.b_2.l(knittingView, "knittingView");
                int i2 = KnittingView.defaultValue;
                ViewCommand command = ViewCommand.ZOOM;
                // toggles between the medium and the normal zoom level around the view centre
                knittingView.zoomTo(knittingView.getCurrentScale() > knittingView.getMediumZoomValue() + 0.01 ? knittingView.getMediumZoomValue()
                        : knittingView.getNormalZoomValue(), knittingView.viewWidth / 2.0F, knittingView.viewHeight / 2.0F, command);
                return;
            }
            case 9: {
                int i = KnittingActivity.DEFAULT_STATE;
                qe.b_2.m(activity, "");
                ActivityKnittingBinding binding = activity.binding;
                if (binding == null) {
                    qe.b_2.Y("binding");
                    throw null;
                }
                binding.knittingView.redo();
                return;
            }
            case 10: {
                int i = KnittingActivity.DEFAULT_STATE;
                qe.b_2.m(activity, "");
                ActivityKnittingBinding binding = activity.binding;
                if (binding == null) {
                    qe.b_2.Y("binding");
                    throw null;
                }
                binding.knittingView.locateNext();
                return;
            }
            case 11: {
                int i = KnittingActivity.DEFAULT_STATE;
                qe.b_2.m(activity, "");
                PaintState state = (PaintState) activity.getViewModel().getStateLive().getValue();
                if (state != null) {
                    number = state.index;
                }
                if (number != null) {
                    int intValue = number.intValue();
                    LockThreadDialog protectDialog = new LockThreadDialog();
                    String s = Symbols.chars[intValue];
                    qe.b_2.m(s, "");
                    protectDialog.threadName = s;
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    qe.b_2.l(supportFragmentManager, "getSupportFragmentManager(...)");
                    protectDialog.q(supportFragmentManager, "ProtectThreadDialog");
                }
                return;
            }
            case 12: {
                int i = KnittingActivity.DEFAULT_STATE;
                qe.b_2.m(activity, "");
                Number threadCount = (Integer) activity.getViewModel().getPaintingCountLive().getValue();
                if ((threadCount == null ? Integer.valueOf(0) : threadCount).intValue() > 0) {
                    activity.getViewModel().setMagicPaused(false);
                    ActivityKnittingBinding binding = activity.binding;
                    if (binding == null) {
                        qe.b_2.Y("binding");
                        throw null;
                    }
                    binding.selectModeBtn.setVisibility(0);
                    ActivityKnittingBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        qe.b_2.Y("binding");
                        throw null;
                    }
                    binding2.freeModeBtn.setVisibility(8);
                    Toast.makeText(activity, R.string.painting3x3_on, 0).show();
                } else {
                    CounterFragment paintingDialog = new CounterFragment();
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    qe.b_2.l(supportFragmentManager, "getSupportFragmentManager(...)");
                    paintingDialog.q(supportFragmentManager, "PaintingThreadDialog");
                }
                return;
            }
            case 13: {
                int i = KnittingActivity.DEFAULT_STATE;
                qe.b_2.m(activity, "");
                Object value = activity.getViewModel().getStateLive().getValue();
                qe.b_2.j(value);
                PaintState state = (PaintState) value;
                state.index = -1;
                activity.getViewModel().getStateLive().setValue(state);
                ActivityKnittingBinding binding = activity.binding;
                if (binding == null) {
                    qe.b_2.Y("binding");
                    throw null;
                }
                KnittingView knittingView = binding.knittingView;
                qe.b_2.l(knittingView, "knittingView");
                KnittingView.refreshSelection(knittingView);
                return;
            }
            default:
                qe.b_2.m(activity, "");
                if (KnittingApp.isVip) {
                    int i = KnittingActivity.DEFAULT_STATE;
                    activity.getViewModel().setCompleted(true);
                    ActivityKnittingBinding binding = activity.binding;
                    if (binding == null) {
                        qe.b_2.Y("binding");
                        throw null;
                    }
                    binding.knittingView.retryLuckyWheel();
                } else if (AdManager.getApp().isRewardedAdReady()) {
                    KnittingApp app = AdManager.getApp();
                    int i = KnittingActivity.DEFAULT_STATE;
                    app.showRewardedAd(activity, new RetryLuckyWheelAdCallback(), new RewardEarnedListener(activity, 2));
                } else {
                    int i = KnittingActivity.DEFAULT_STATE;
                    activity.getViewModel().setCompleted(true);
                    ActivityKnittingBinding binding = activity.binding;
                    if (binding == null) {
                        qe.b_2.Y("binding");
                        throw null;
                    }
                    binding.knittingView.retryLuckyWheel();
                }
                return;
        }
    }
}
