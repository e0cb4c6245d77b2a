/*
 * setMode changes the difficulty on the activity's view model. It saves the change with
 * UpdateModeCoroutine on the IO dispatcher inside the view model's scope, then re-queues message 1
 * on the activity's handler. The view model must already have a workId, and the activity's handler
 * must already be initialised.
 */
package app.callbacks;

import android.os.Handler;

import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.dradenex.coloring.crossstitch.ui.game.KnittingViewModel;

import app.game.UpdateModeCoroutine;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ModeSwitcher {
    public final KnittingActivity activity;

    public ModeSwitcher(KnittingActivity knittingActivity) {
        this.activity = knittingActivity;
    }

    public final void setMode(int i) {
        int defaultValue = KnittingActivity.DEFAULT_STATE;
        KnittingActivity knittingActivity = this.activity;
        // Setting the current value again returns early, with no save and no handler message.
        if (knittingActivity.getViewModel().difficulty == i) {
            return;
        }
        knittingActivity.getViewModel().difficulty = i;
        // Only mode 1 restarts elapsedTime from now. The other modes keep the old start time.
        if (i == 1) {
            knittingActivity.getViewModel().elapsedTime = System.currentTimeMillis();
        }
        KnittingViewModel viewModel = knittingActivity.getViewModel();
        Integer workId = knittingActivity.getViewModel().workId;
        // A null workId throws NullPointerException after difficulty has already been changed in
        // memory.
        Intrinsics.checkNotNull(workId);
        BuildersKt.launch(app.format.NumberFormatter.viewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateModeCoroutine(viewModel, i, workId.intValue(), null));
        Handler handler = knittingActivity.handler;
        // An uninitialised handler throws here, after the coroutine has already been launched.
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }
        // The pending message 1 is removed first so that only one copy stays queued.
        handler.removeMessages(1);
        Handler handler2 = knittingActivity.handler;
        if (handler2 != null) {
            handler2.sendEmptyMessage(1);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }
    }
}
