/*
 * Wraps a no-argument lambda as a FunctionAdapter whose equality and hash come from that lambda,
 * so two wrappers around one lambda compare equal.
 */
package app.callbacks

import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper(private val function: () -> Unit) : FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is FunctionWrapper && this.function == other.getFunctionDelegate()
    }
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
