/*
 * Coroutine step with the same body as ItemChangedAction: it rethrows a failed incoming result,
 * then asks the artwork adapter to redraw the row at updatedPosition. invoke copies it through
 * create and runs it at once.
 */
package coloring.gallery;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ItemChangedRetryAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArtworkAdapter adapter;

    public ItemChangedRetryAction(ArtworkAdapter artworkAdapter, Continuation continuation) {
        super(2, continuation);
        this.adapter = artworkAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ItemChangedRetryAction(this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ItemChangedRetryAction itemChangedRetryAction = (ItemChangedRetryAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        itemChangedRetryAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ArtworkAdapter artworkAdapter = this.adapter;
        // The position is taken from the adapter at run time and passed to notifyItemChanged as it
        // is, with no range check here.
        artworkAdapter.notifyItemChanged(artworkAdapter.updatedPosition);
        return Unit.INSTANCE;
    }
}
