/*
 * Coroutine body that shows ShareVideoActivity's save-success message as a toast.
 */
package app.share;

import android.widget.Toast;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.activity.ShareVideoActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveSuccessToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShareVideoActivity activity;

    public SaveSuccessToast(ShareVideoActivity shareVideoActivity, Continuation continuation) {
        super(2, continuation);
        activity = shareVideoActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveSuccessToast(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveSuccessToast) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Duration 0 is Toast.LENGTH_SHORT. makeText needs a thread with a Looper, such as the
        // main dispatcher; on a plain IO thread it throws.
        Toast.makeText(activity, R.string.save_success, 0).show();
        return Unit.INSTANCE;
    }
}
