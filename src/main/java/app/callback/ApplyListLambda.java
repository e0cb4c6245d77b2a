/*
 * Coroutine body that publishes a prepared list into the view model's items and then runs a
 * completion callback. invoke builds a fresh copy through create, bound to the given continuation,
 * and runs it at once with Unit.
 */
package app.callback;

import com.dradenex.coloring.editor.ColoringViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import java.util.ArrayList;

public final class ApplyListLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList list;
    public final Function0 onDone;
    public final ColoringViewModel model;

    public ApplyListLambda(final ColoringViewModel model, ArrayList list, Function0 onDone, Continuation completion) {
        super(2, completion);
        this.model = model;
        this.list = list;
        this.onDone = onDone;
    }

    /**
     * Copies the captured view model, list and callback into a new instance; the value argument is
     * ignored.
     */
    @Override
    public final Continuation create(
        Object value,
        Continuation completion
    ) {
        ArrayList items = this.list;
        Function0 callback = this.onDone;
        return new ApplyListLambda(this.model, items, callback, completion);
    }

    @Override
    public final Object invoke(
        Object scope,
        Object completion
    ) {
        return ((ApplyListLambda) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object current) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(current);
        model.items.setValue(list);
        onDone.invoke();

        return Unit.INSTANCE;
    }
}
