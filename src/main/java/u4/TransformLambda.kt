package u4

import kotlin.coroutines.Continuation

/** The store's combining step for one product: kind 1 tells whether the listed product can be bought (not owned). */
class TransformLambda(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?, Any?) -> Any? {
    /**
     * True only when the product is listed and owned is not 1; a null owned counts as not owned.
     */
    override suspend fun invoke(product: Any?, owned: Any?): Any? = product != null && owned != 1
}
