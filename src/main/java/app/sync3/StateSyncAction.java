package app.sync3;

import coroutine.ContinuationHandle;
import coroutinebase.SuspendBlock;
import coroutinestate.SuspendMarker;
import functions.TwoArgFunction;
import results.ResultChecks;
import scope.TaskScope;
import unitvalue.UnitValue;

/**
 * Coroutine block that writes the "state_sync" flag with value 0; it never suspends.
 */
public final class StateSyncAction extends SuspendBlock implements TwoArgFunction {

    public final GameStateRepository repository;

    public StateSyncAction(GameStateRepository gameStateRepository, ContinuationHandle continuation) {
        super(2, continuation);
        this.repository = gameStateRepository;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle continuation) {
        return new StateSyncAction(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation gets a fresh instance bound to the given completion, so one block can be
        // launched more than once.
        StateSyncAction action = (StateSyncAction) create((TaskScope) scope, (ContinuationHandle) completion);
        UnitValue unit = UnitValue.VALUE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // A failed prior result is rethrown before the write, so the flag is not touched after an
        // error.
        ResultChecks.rethrowFailure(result);
        this.repository.dao.writeFlag(0, "state_sync");
        return UnitValue.VALUE;
    }
}
