// Compile-only stand-in for the stdlib's CombinedContext.Serialized (library code).
package coroutine.context;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext;

/** The elements of a serialized context. */
public final class SuccessState implements Serializable {
    public final CoroutineContext[] elements;

    /**
     * There is no readResolve here, while the stdlib folds the elements back into one context.
     */
    public SuccessState(CoroutineContext[] elements) {
        this.elements = elements;
    }
}
