/*
 * Coroutine step that asks the artwork adapter to redraw the single row at its updatedPosition.
 * invoke copies the step through create and runs invokeSuspend at once, with no suspension.
 */
package coloring.gallery;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ItemChangedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArtworkAdapter adapter;

    public ItemChangedAction(ArtworkAdapter artworkAdapter, Continuation continuation) {
        super(2, continuation);
        this.adapter = artworkAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ItemChangedAction(this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ItemChangedAction itemChangedAction = (ItemChangedAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        itemChangedAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ArtworkAdapter artworkAdapter = this.adapter;
        // updatedPosition is read when the step runs, not when it is created, so if the adapter
        // changes that field in between, the later position is the one refreshed.
        artworkAdapter.notifyItemChanged(artworkAdapter.updatedPosition);
        return Unit.INSTANCE;
    }
}
