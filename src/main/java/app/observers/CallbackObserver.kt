/*
 * Wraps a lambda as a LiveData Observer that hands each changed value to it, and reports that
 * lambda as its function delegate so equality and hashing follow the callback.
 */
package app.observers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver(
    val kind: Int,
    val callback: (Any?) -> Any?
): Observer<Any?>, FunctionAdapter{
    override fun onChanged(value: Any?) {
        this.callback(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.callback
    }

    // Two observers are equal when they wrap the same callback
    override fun equals(other: Any?): Boolean {
        // kind is ignored, so wrappers of one lambda match whatever their kind.
        return if(other is Observer<*> && other is FunctionAdapter)
            this.callback == other.getFunctionDelegate()
        else false
    }

    override fun hashCode(): Int {
        return this.callback.hashCode()
    }
}
