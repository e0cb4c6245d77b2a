/*
 * Coroutine body run when an export save completes: it clears the activity's exportRunning flag
 * and shows the save-success toast. invoke makes a fresh instance through create and runs
 * invokeSuspend directly, returning Unit. The body never suspends.
 */
package app.export;

import android.widget.Toast;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.export.FilterActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExportSaveSuccessToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FilterActivity activity;

    public ExportSaveSuccessToast(FilterActivity cameraActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = cameraActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create ignores its receiver and keeps only the activity.
        return new ExportSaveSuccessToast(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        ExportSaveSuccessToast lambda = (ExportSaveSuccessToast) create((CoroutineScope) obj, completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, so exportRunning is left unchanged and no toast
        // appears.
        ResultKt.throwOnFailure(obj);
        FilterActivity cameraActivity = this.activity;
        // The activity is marked as no longer exporting before the toast is shown.
        cameraActivity.exportRunning = false;
        Toast.makeText(cameraActivity, R.string.save_success, 0).show();
        return Unit.INSTANCE;
    }
}
