/*
 * Coroutine body that shows a short toast with the save_success string on the ShareActivity. It
 * never suspends: invoke builds a fresh copy through create and runs it to completion, so the
 * toast is made on whatever thread the launching dispatcher uses.
 */
package app.share;

import android.widget.Toast;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.activity.ShareActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ShowSaveToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShareActivity activity;

    public ShowSaveToastCoroutine(ShareActivity activity, Continuation completation) {
        super(2, completation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completation) {
        return new ShowSaveToastCoroutine(activity, completation);
    }

    @Override
    public final Object invoke(Object value, Object invokeFunction) {
        return ((ShowSaveToastCoroutine)this.create( (CoroutineScope)value, (Continuation)invokeFunction)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Toast.makeText needs a thread with a Looper, such as the main thread, so this coroutine
        // must be launched on such a dispatcher.
        Toast.makeText(this.activity, R.string.save_success, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }


}
