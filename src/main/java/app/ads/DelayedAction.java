/*
 * Waits delayMillis() inside a coroutine and then calls run(), as a two-step state machine on
 * label. invoke and create build a fresh copy, so each launch starts with label 0.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/** A coroutine body that waits delayMillis() and then runs run(): the ad retries and deferred loads. */
public abstract class DelayedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    private int label;

    protected DelayedAction(Continuation<?> completion) {
        super(2, (Continuation<Object>) completion);
    }

    protected abstract long delayMillis();

    protected abstract void run();

    protected abstract DelayedAction copy(Continuation<?> completion);

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Continuation create(Object value, Continuation completion) {
        return copy(completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return copy((Continuation<?>) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // When the delay ends in failure, such as the coroutine being cancelled, this rethrows and
        // run() is skipped.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            // The first pass sets label to 1 before suspending, so the resumed pass skips the
            // delay and goes straight to run().
            if (DelayKt.delay(delayMillis(), this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        run();
        return Unit.INSTANCE;
    }
}
