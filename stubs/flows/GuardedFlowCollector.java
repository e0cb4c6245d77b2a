// Compile-only stand-in for kotlinx SafeCollector (library cases only).
package flows;

import kotlin.coroutines.CoroutineContext;

/** collectContext the collector's context. */
public abstract class GuardedFlowCollector {
    public CoroutineContext collectContext;
}
