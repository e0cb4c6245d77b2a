/*
 * Coroutine body that closes the owning ColoringActivity. invoke builds a fresh instance bound to
 * the given continuation through create and runs it at once with Unit.
 */
package app.callback;

import com.dradenex.coloring.editor.ColoringActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

// Simple finish activity lambda
public final class FinishActivityLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColoringActivity activity;

    public FinishActivityLambda(ColoringActivity owner, Continuation completion) {
        super(2, completion);
        this.activity = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FinishActivityLambda(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FinishActivityLambda) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        activity.finish();
        return Unit.INSTANCE;
    }
}
