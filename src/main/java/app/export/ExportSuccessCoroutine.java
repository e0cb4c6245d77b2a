/*
 * Coroutine body run after a successful save. It clears exportStarted on the activity so the
 * export button works again, then shows the save-success toast. invoke creates a fresh instance
 * through create and runs it with Unit.
 */
package app.export;

import android.widget.Toast;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.export.ExportActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Resets the export flag and reports a successful save.
 */
public final class ExportSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExportActivity activity;

    public ExportSuccessCoroutine(ExportActivity activity, Continuation completion){
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Object invokeSuspend(Object it) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here, so the flag stays set and no toast is shown.
        ResultKt.throwOnFailure(it);
        activity.exportStarted = false;
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, R.string.save_success,0).show();
        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each instance is bound to the same activity as the one that created it.
        return (Continuation)(new ExportSuccessCoroutine(this.activity, completion));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((ExportSuccessCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
}
