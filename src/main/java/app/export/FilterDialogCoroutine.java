/*
 * Coroutine body that ends a FilterActivity upload with an error. It closes the progress dialog if
 * one exists, then calls the activity's static showUploadFailure.
 */
package app.export;

import com.dradenex.coloring.export.FilterActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Closes the progress dialog and reports a failed upload.
 */
public final class FilterDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FilterActivity activity;

    public FilterDialogCoroutine(FilterActivity activity, Continuation completion){
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Object invokeSuspend(Object it) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(it);
        // The dialog may never have been created, so it is checked for null before dismissing; the
        // failure is reported either way.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        FilterActivity.showUploadFailure(activity);
        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each create returns a fresh instance bound to the same activity, which invoke runs at
        // once with Unit.
        return (Continuation)(new FilterDialogCoroutine(this.activity, completion));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((FilterDialogCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
}
