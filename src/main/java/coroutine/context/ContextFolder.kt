/*
 * Supplies CombinedContext's fold operations: STRING_FOLDER builds its toString text, and
 * CONTEXT_FOLDER merges contexts one element at a time, receiving the accumulated result and the
 * next element.
 */
package coroutine.context

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// kind 0 joins elements for toString; otherwise adds an element to a context, keeping the interceptor last
class ContextFolder(private val kind: Int) : Function2<Any, Any, Any> {
    override fun invoke(
        p1: Any,
        p2: Any
    ): Any {
        return when (kind) {
            0 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // The first element is written bare to avoid a leading comma, so elements A then B
                // give "A, B".
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            else -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Removing the key first lets the incoming element replace an earlier one with the
                // same key.
                var result = acc.minusKey(element.key)
                if (result == EmptyCoroutineContext) element
                else {
                    val interceptor =
                        result[ContinuationInterceptor] as ContinuationInterceptor?
                    if (interceptor == null) CombinedContext(
                        element,
                        result
                    ) else {
                        // The interceptor is re-added as the top node's element, so get finds it
                        // on its first step.
                        result = result.minusKey(ContinuationInterceptor)
                        if (result == EmptyCoroutineContext) CombinedContext(
                            interceptor,
                            element
                        ) else CombinedContext(
                            interceptor,
                            CombinedContext(
                                element,
                                result
                            )
                        )
                    }
                }
            }
        }
    }

    companion object {
        val STRING_FOLDER = ContextFolder(0)
        val CONTEXT_FOLDER = ContextFolder(1)
    }
}
