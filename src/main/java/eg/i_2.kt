/*
 * Takes its arity from the constructor on top of c_2; toString renders a lambda when completion is
 * null, else uses c_2's text.
 */
package eg

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class i_2(
    public override val arity: Int,
    completion: Continuation<Any?>?,
) : c_2(completion), FunctionBase<Any?> {
    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
