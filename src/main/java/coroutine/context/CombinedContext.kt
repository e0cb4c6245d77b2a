/*
 * Holds a coroutine context as a left-leaning chain in which each node keeps one element plus the
 * context to its left. Lookup, size and equality walk the chain iteratively from the rightmost
 * element. Fold visits the leftmost element first. MinusKey rebuilds only the nodes above the
 * removed key.
 */
package coroutine.context

import app.session.ArrayFiller
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

class CombinedContext(private val element: CoroutineContext.Element, private val left: CoroutineContext) : CoroutineContext, Serializable {
    private fun writeReplace(): Any {
        val size = size()
        val elements = arrayOfNulls<CoroutineContext>(size)
        val index = Ref.IntRef()
        fold(Unit, ArrayFiller(2, elements, index))
        // The filler must have visited exactly size() elements, or serialization fails with an
        // IllegalStateException.
        check(index.element == size) { "Check failed." }
        return SuccessState(elements)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = when {
        element[key] != null -> left
        else -> {
            val newLeft = left.minusKey(key)
            when {
                // Nothing was removed further down, so the same instance is returned and callers
                // can detect no change by identity.
                newLeft === left -> this
                newLeft === EmptyCoroutineContext -> element
                else -> CombinedContext(element, newLeft)
            }
        }
    }

    fun size(): Int {
        // Counts this node's element and the non-combined end, then adds one for each further
        // node; with one nested node the result is 3.
        var size = 2
        var cur: CombinedContext = this
        while (true) {
            val next = cur.left as? CombinedContext ?: return size
            size++
            cur = next
        }
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur: CombinedContext = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) cur = next else return next[key]
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext || other.size() != size()) return false
        var cur: CombinedContext = this
        while (true) {
            val cur2 = cur.element
            // Equal sizes plus every element being found in other make the contexts equal
            // regardless of order.
            if (other[cur2.key] != cur2) return false
            val next: CoroutineContext = cur.left
            if (next is CombinedContext) cur = next else return other[(next as CoroutineContext.Element).key] == next
        }
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    override fun <R> fold(initial: R, operation: Function2<R, CoroutineContext.Element, R>): R {
        return operation(left.fold(initial, operation), element)
    }

    override fun toString() =
        "[" + fold("", ContextFolder.STRING_FOLDER) as String + "]"
}
