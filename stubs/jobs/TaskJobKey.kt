// Compile-only stand-in for kotlinx Job.Key (library cases only).
package jobs

import kotlin.coroutines.CoroutineContext

/** The job key. */
object TaskJobKey : CoroutineContext.Key<TaskJob>
