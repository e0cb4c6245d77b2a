/*
 * Shows a short "File not found." toast on the export activity from a coroutine body. invoke
 * builds a fresh copy through create and runs invokeSuspend at once, so the toast appears before
 * invoke returns Unit, and nothing in the body suspends.
 */
package app.export;

import android.widget.Toast;

import com.dradenex.coloring.export.ExportActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExportFileNotFoundToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExportActivity activity;

    public ExportFileNotFoundToast(ExportActivity exportActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = exportActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver argument is ignored. Only the activity is carried into the new instance,
        // which is tied to the given continuation.
        return new ExportFileNotFoundToast(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        ExportFileNotFoundToast lambda = (ExportFileNotFoundToast) create((CoroutineScope) obj, completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value is a failure result, its exception is rethrown here and no toast is
        // shown.
        ResultKt.throwOnFailure(obj);
        Toast.makeText(this.activity, "File not found.", 0).show();
        return Unit.INSTANCE;
    }
}
