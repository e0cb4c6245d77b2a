// Compile-only stand-in for kotlinx Job (library cases only).
package jobs;

import kotlin.coroutines.CoroutineContext;

/** A job element. */
public interface TaskJob extends CoroutineContext.Element {
}
