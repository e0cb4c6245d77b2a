/*
 * Coroutine body that shows a short "File not found." toast on FilterActivity and changes no
 * state. invoke creates a fresh instance through create and runs it at once with Unit. A failed
 * resume rethrows before the toast is shown.
 */
package app.export;

import android.widget.Toast;

import com.dradenex.coloring.export.FilterActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shows a toast that the file was not found.
 */
public final class FilterNotFoundCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FilterActivity activity;

    public FilterNotFoundCoroutine(FilterActivity activity, Continuation completion){
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Object invokeSuspend(Object it) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(it);
        // Duration 0 is Toast.LENGTH_SHORT; the message is a literal string, not a resource.
        Toast.makeText(activity, "File not found.",0).show();
        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return (Continuation)(new FilterNotFoundCoroutine(this.activity, completion));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((FilterNotFoundCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
}
