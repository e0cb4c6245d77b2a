/*
 * Coroutine body that switches the activity's LoadDataProgressView to its error state. invoke
 * builds a fresh instance through create for the given continuation and runs it at once with Unit;
 * nothing suspends.
 */
package app.callback;

import kotlin.coroutines.Continuation;
import com.dradenex.coloring.editor.ColoringActivity;
import com.dradenex.coloring.ui.LoadDataProgressView;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class TemplateFallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColoringActivity activity;

    public TemplateFallbackCoroutine(ColoringActivity owner, Continuation completion) {
        super(2, completion);
        this.activity = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TemplateFallbackCoroutine(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TemplateFallbackCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the progress view is touched.
        ResultKt.throwOnFailure(result);
        LoadDataProgressView progress = activity.progressView;

        // progressView is assigned late; reading it unset throws rather than leaving the error
        // state unshown.
        if (progress == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressView");
            throw null;
        }

        progress.showErrorState();

        return Unit.INSTANCE;
    }
}
