/*
 * Coroutine body that applies a single progress value to a ProgressDialog.
 */
package app.share;

import android.app.ProgressDialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProgressUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressDialog dialog;
    /**
     * Holds the fraction passed to the constructor, unscaled; scaling happens only when the value
     * is applied.
     */
    public final float percent;

    public ProgressUpdater(ProgressDialog progressDialog, float fraction, Continuation continuation) {
        super(2, continuation);
        dialog = progressDialog;
        percent = fraction;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProgressUpdater(dialog, percent, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProgressUpdater) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The fraction is scaled to the dialog's default 0-100 range and truncated toward zero.
        // For example, 0.425 gives 42 and 0.999 gives 99, so 100 appears only for exactly 1.0.
        dialog.setProgress((int) (percent * 100));
        return Unit.INSTANCE;
    }
}
