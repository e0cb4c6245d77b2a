/*
 * Coroutine body run when an image cannot be loaded: it shows a long toast on the activity saying
 * the load failed and then finishes that activity. create copies the captured activity into a
 * fresh instance for a new continuation, and invoke runs that instance once with Unit. No step
 * suspends, so the whole body completes in one call.
 */
package app.callbacks;

import android.widget.Toast;

import com.dradenex.coloring.crossstitch.KnittingActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class LoadImageFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final KnittingActivity activity;

    public LoadImageFailureCoroutine(KnittingActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Continuation create(Object obj, Continuation<?> continuation) {
        return new LoadImageFailureCoroutine(this.activity, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((LoadImageFailureCoroutine) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        Toast.makeText(this.activity, "Load image fail!", Toast.LENGTH_LONG).show();
        // The toast is queued before finish, so the message still appears as the screen closes.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
