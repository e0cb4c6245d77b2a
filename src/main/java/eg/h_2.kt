/*
 * Fixes arity at two on top of g_2; toString renders a lambda when completion is null, else uses
 * g_2's text.
 */
package eg

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class h_2(completion: Continuation<Any?>?) : g_2(completion), FunctionBase<Any?> {
    final override val arity: Int = 2
    final override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
