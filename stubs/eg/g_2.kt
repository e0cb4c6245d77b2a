// Compile-only stand-in for kotlin.coroutines.jvm.internal.RestrictedContinuationImpl under an R8 name (internal to the stdlib).
package eg

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** A continuation that runs invokeSuspend when resumed. */
abstract class g_2(val completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    /**
     * Failures reach invokeSuspend as null and completion is never resumed, while the stdlib
     * passes the Result on and resumes completion.
     */
    override fun resumeWith(result: Result<Any?>) {
        invokeSuspend(result.getOrNull())
    }
}
