/*
 * A coroutine body that toasts "File not found." on the export activity. invoke creates a new
 * instance for the given continuation and calls invokeSuspend directly, returning Unit without
 * ever suspending.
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

public final class ExportFileNotFoundToastAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExportActivity activity;

    public ExportFileNotFoundToastAlt(ExportActivity exportActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = exportActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExportFileNotFoundToastAlt(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        // Casting obj to CoroutineScope throws ClassCastException if anything else is passed as
        // the receiver.
        ExportFileNotFoundToastAlt lambda = (ExportFileNotFoundToastAlt) create((CoroutineScope) obj, completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // When obj is a failure result, its stored exception is thrown before any toast.
        ResultKt.throwOnFailure(obj);
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, "File not found.", 0).show();
        return Unit.INSTANCE;
    }
}
