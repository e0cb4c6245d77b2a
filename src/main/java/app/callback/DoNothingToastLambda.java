/*
 * Coroutine body that changes the activity's progress view and shows the do_nothing message as a
 * toast. invoke makes a fresh instance through create for the given continuation and runs it at
 * once; it never suspends.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.editor.ColoringActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class DoNothingToastLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColoringActivity activity;

    public DoNothingToastLambda(final ColoringActivity owner, Continuation completion) {
        super(2, completion);
        this.activity = owner;
    }

    @Override
    public final Continuation create(
        Object value,
        Continuation completion) {
        return new DoNothingToastLambda(activity, completion);
    }

    @Override
    public final Object invoke(
        Object scope,
        Object completion) {
        return ((DoNothingToastLambda) this.create((CoroutineScope) scope, (Continuation) completion)).
            invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so neither the view change nor the toast happens.
        ResultKt.throwOnFailure(result);
        ColoringActivity activity = this.activity;
        View progress = activity.progressView;

        // progressView is assigned late; reading it before it is assigned throws instead of going
        // on with null.
        if (progress == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressView");
            throw null;
        }

        progress.setVisibility(8);

        // The toast is shown only after the progress view change, and only when progressView was
        // assigned.
        Toast.makeText(activity, R.string.do_nothing, 0).show();

        return Unit.INSTANCE;
    }
}
