/*
 * Resuming runs through invokeSuspend, which stores the incoming result, flags label, and calls
 * addBeans(0, 0, this) on the repository captured at construction, so this one frame object
 * carries state across every re-entry; savedRepository and savedValue are the slots kept in that
 * frame.
 */
package app.sync3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state of a suspended GameStateRepository.addBeans call; the sign bit on label marks a
 * resume.
 */
public final class GameStateContinuationA extends ContinuationImpl {

    public GameStateRepository savedRepository;

    public int savedValue;

    public Object result;

    public int label;

    public final GameStateRepository repository;

    public GameStateContinuationA(GameStateRepository gameStateRepository, Continuation continuation) {
        super(continuation);
        this.repository = gameStateRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.addBeans(0, 0, this);
    }
}
