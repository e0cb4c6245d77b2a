/*
 * A coroutine body that, when run, calls replaceValue(0, "state_sync") on the repository's store
 * and completes with Unit without ever suspending. invoke makes a fresh instance for the given
 * scope and completion and runs its body at once.
 */
package app.sync3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class StateSyncAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GameStateRepository repository;

    public StateSyncAction(GameStateRepository gameStateRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = gameStateRepository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StateSyncAction(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create ignores its first argument and binds the new action to the same repository; the
        // cast here requires scope to be a CoroutineScope, or a ClassCastException is thrown.
        StateSyncAction action = (StateSyncAction) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the store is written only after a successful
        // resume.
        ResultKt.throwOnFailure(result);
        this.repository.store.replaceValue(0, "state_sync");
        return Unit.INSTANCE;
    }
}
