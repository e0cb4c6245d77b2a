/*
 * Saves the drawing canvas in the background and records when the save happened.
 * HistoryListener.setEditButtonEnabled launches it on the activity's IO dispatcher, and that
 * method compares the lastActionTime written here to space saves apart. create and invoke follow
 * the coroutine lambda pattern: each run gets a fresh copy bound to its continuation, and
 * invokeSuspend finishes the work in one step without suspending.
 */
package app.callback;

import com.dradenex.coloring.editor.ColoringActivity;
import com.dradenex.coloring.editor.DrawingView;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class CanvasRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColoringActivity activity;

    public CanvasRefreshTask(ColoringActivity coloringActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = coloringActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CanvasRefreshTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CanvasRefreshTask) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so nothing is saved in that case.
        ResultKt.throwOnFailure(obj);
        ColoringActivity coloringActivity = this.activity;
        // The first flag passed to saveState is true only when there is no template or its file no
        // longer exists on disk; otherwise the view saves with false.
        if (coloringActivity.template == null || !new File(coloringActivity.template.getFilePath()).exists()) {
            DrawingView view = coloringActivity.drawingView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                throw null;
            }
            view.saveState(true, false);
        } else {
            DrawingView view = coloringActivity.drawingView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                throw null;
            }
            view.saveState(false, false);
        }
        // The timestamp is set only after saveState returns, so the 10-second window in
        // HistoryListener counts from the end of the last save.
        this.activity.lastActionTime = System.currentTimeMillis();
        return Unit.INSTANCE;
    }
}
