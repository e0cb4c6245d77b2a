/*
 * Switches the activity's progress view to its error state, as a one-step coroutine lambda. create
 * makes a fresh copy bound to each new continuation, and invoke runs it with Unit. Because it
 * touches a view, it has to run on the main thread.
 */
package app.callback;

import com.dradenex.coloring.editor.ColoringActivity;
import com.dradenex.coloring.ui.LoadDataProgressView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class LoadFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColoringActivity activity;

    public LoadFailureCoroutine(ColoringActivity coloringActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = coloringActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadFailureCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadFailureCoroutine) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LoadDataProgressView loadDataProgressView = this.activity.progressView;
        if (loadDataProgressView == null) {
            // progressView is a late-initialised Kotlin property; this helper always throws
            // UninitializedPropertyAccessException, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("progressView");
            throw null;
        }
        loadDataProgressView.showErrorState();
        return Unit.INSTANCE;
    }
}
